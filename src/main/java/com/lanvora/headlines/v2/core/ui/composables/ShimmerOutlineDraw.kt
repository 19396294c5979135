/*
 * Paints a shimmer placeholder: a solid background in the given shape, optionally topped by a
 * shimmer brush whose alpha rises and falls with progress. Rectangles are drawn directly and yield
 * no outline. Other shapes yield an outline, and the one in outlineRef is reused only while the
 * size and layout direction match the refs.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp

class ShimmerOutlineDraw(
    val shape: Shape,
    val backgroundColor: Color,
    val shimmerColor: Color?,
    val progress: MutableFloatState,
    val outlineRef: Ref<Outline?>,
    val directionRef: Ref<LayoutDirection>,
    val sizeRef: Ref<Size>
) : (DrawScope) -> Outline? {

    override fun invoke(scope: DrawScope): Outline? {
        val currentProgress = progress.floatValue
        val cachedOutline = outlineRef.value
        val cachedDirection = directionRef.value
        val cachedSize = sizeRef.value

        // A rectangle is drawn straight from the scope bounds, so no outline is built and null is
        // returned.
        if (shape == RectangleShape) {
            scope.drawRect(backgroundColor)
            if (shimmerColor != null) {
                scope.drawRect(shimmerBrush(shimmerColor, currentProgress, scope.size), alpha = when {
                    // This is a triangular fade that peaks at progress 0.6. For example, 0.3 gives
                    // 0.3 / 0.6 = 0.5, and 0.8 gives 1 - 0.2 / 0.4 = 0.5.
                    currentProgress <= 0.6f -> lerp(0f, 1f, currentProgress / 0.6f)
                    else -> lerp(1f, 0f, (currentProgress - 0.6f) / (1f - 0.6f))
                })
            }
            return null
        }

        // The cached outline is used only if it exists and the cached size and direction equal the
        // current ones. Otherwise the shape builds a fresh outline.
        val outline =
            cachedOutline.takeIf { it != null && cachedSize == scope.size && scope.layoutDirection == cachedDirection }
                ?: shape.createOutline(scope.size, scope.layoutDirection, scope)

        scope.drawOutline(outline, backgroundColor)
        if (shimmerColor != null) {
            scope.drawOutline(outline, shimmerBrush(shimmerColor, currentProgress, scope.size), when {
                currentProgress <= 0.6f -> lerp(0f, 1f, currentProgress / 0.6f)
                else -> lerp(1f, 0f, (currentProgress - 0.6f) / (1f - 0.6f))
            })
        }
        return outline
    }
}
