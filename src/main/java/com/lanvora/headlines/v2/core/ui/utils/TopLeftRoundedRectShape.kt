/*
 * A Shape that ignores the element's size and layout direction. It always outlines a rounded
 * rectangle of its own width and height anchored at the element's top-left corner, so anything
 * outside that rectangle is clipped away.
 */
package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * A rounded rectangle of the given size placed at the top-left corner of the clipped element.
 */
class TopLeftRoundedRectShape(
    private val width: Dp,
    private val height: Dp,
    private val cornerRadius: Dp,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        with(density) {
            // Each Dp is converted with the density passed in. For example, a 10 dp radius at
            // density 2 becomes 20 px on both axes.
            val radius = cornerRadius.toPx()
            Outline.Rounded(RoundRect(0f, 0f, width.toPx(), height.toPx(), CornerRadius(radius, radius)))
        }
}
