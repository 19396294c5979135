/*
 * Draws the play sign on a 40dp canvas: a disc filling the canvas, then a white triangle over it.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp

/** The play sign over a video's image: a white triangle on a dark disc. */
@Composable
fun PlayIcon(modifier: Modifier = Modifier) {
    Canvas(modifier.size(40.dp)) {
        drawCircle(Color(0x99000000))
        val triangle = Path().apply {
            // The points are fractions of the canvas, so at 40dp the triangle spans x 15.2 to
            // 29.6dp and y 11.2 to 28.8dp, its tip at mid-height.
            moveTo(size.width * 0.38f, size.height * 0.28f)
            lineTo(size.width * 0.74f, size.height * 0.5f)
            lineTo(size.width * 0.38f, size.height * 0.72f)
            close()
        }
        drawPath(triangle, Color.White)
    }
}
