/*
 * Gives Compose a clip outline made of a single circle, with a fixed diameter in dp, centred in
 * whatever size is being clipped.
 */
package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class CropCenterCircleShape(private val circleDiameter: Float) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // With diameter 100 at density 2.75, the circle is 275 px wide with a 137.5 px radius. On
        // a 1080-wide layout, cx is 540, so the oval spans 402.5 to 677.5 px horizontally. The
        // circle is not limited to the layout size, so a larger diameter reaches past its edges.
        val outerCircleRadiusPx = with(density) { circleDiameter.dp.toPx() } / 2f
        val outerDiameterPx = with(density) { circleDiameter.dp.toPx() }
        val cx = size.width / 2f
        val cy = size.height / 2f
        return Outline.Generic(
            path = Path().apply {
                addOval(
                    Rect(
                        left = cx - outerCircleRadiusPx,
                        top = cy - outerCircleRadiusPx,
                        right = cx - outerCircleRadiusPx + outerDiameterPx,
                        bottom = cy - outerCircleRadiusPx + outerDiameterPx,
                    ),
                )
            },
        )
    }
}
