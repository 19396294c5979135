/*
 * Draws a progress bar as a drawing lambda. First comes a translucent black pill across the full
 * area, then a filled pill from the left edge. The fill color is read from the player state at
 * draw time: activeColor when MINIMIZED, inactiveColor otherwise.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressTrackDrawer(
    private val progress: Float,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val currentState: MutableState<PlayerState>
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val progressHeight = size.height
            // A radius of half the height gives fully rounded ends.
            val cornerRounding = CornerRadius(progressHeight / 2f)

            drawRoundRect(
                color = Color.Black.copy(alpha = 0.4f),
                topLeft = Offset.Zero,
                size = Size(size.width, progressHeight),
                cornerRadius = cornerRounding
            )

            // Progress is a fraction of the width, so 0.25 on a 200 px track fills 50 px. At zero,
            // only the background track is drawn.
            if (progress > 0f) {
                drawRoundRect(
                    color = if (currentState.value == PlayerState.MINIMIZED) activeColor else inactiveColor,
                    topLeft = Offset.Zero,
                    size = Size(size.width * progress, progressHeight),
                    cornerRadius = cornerRounding
                )
            }
        }
    }
}
