/*
 * Draws a bitmap clipped to a centred circle and blurred, places a solid circle in the given
 * colour over it and then draws the caller's content on top. The children are stacked in call
 * order, so the later ones cover the earlier ones.
 */
package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.Image

@Composable
fun CircularBlurOverlay(
    diameter: Float,
    blurRadius: Float,
    bitmap: ImageBitmap,
    modifier: Modifier = Modifier,
    color: Color,
    scale: ContentScale,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        Image(
            bitmap,
            modifier = Modifier
                .fillMaxSize()
                .clip(CropCenterCircleShape(diameter))
                .blur(blurRadius.dp),
            contentScale = scale,
            contentDescription = null
        )

        // No alignment is set, so this circle sits at the Box's default top-start position.
        Box(
            modifier = Modifier
                .size(diameter.dp)
                .background(color, RoundedCornerShape(100))
        )

        content()
    }
}
