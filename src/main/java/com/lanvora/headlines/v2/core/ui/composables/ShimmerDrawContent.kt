/*
 * Draws the content, then a shimmer overlay on top of it. Each pass uses its own alpha, read from
 * state, so the two can fade separately. The overlay comes from a ShimmerOutlineDraw built on each
 * draw, which shares this class's size, direction and outline refs.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.LayoutDirection

class ShimmerDrawContent(
    val paint: Paint,
    val sizeRef: Ref<Size>,
    val directionRef: Ref<LayoutDirection>,
    val contentAlphaState: State<Float>,
    val overlayAlphaState: State<Float>,
    val shape: Shape,
    val backgroundColor: Color,
    val shimmerColor: Color?,
    val progress: MutableFloatState,
    val outlineRef: Ref<Outline?>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val contentAlpha = contentAlphaState.value
        val drawContent: DrawScope.() -> Unit = { scope.drawContent() }

        scope.drawWithAlpha(contentAlpha, paint, drawContent)

        val overlayAlpha = overlayAlphaState.value
        val drawOverlay = ShimmerOutlineDraw(
            shape = shape,
            backgroundColor = backgroundColor,
            shimmerColor = shimmerColor,
            progress = progress,
            outlineRef = outlineRef,
            directionRef = directionRef,
            sizeRef = sizeRef
        )

        // The overlay is drawn after the content so the shimmer sits on top of it.
        scope.drawWithAlpha(overlayAlpha, paint, drawOverlay)

        // These are written after drawing. On the next frame, ShimmerOutlineDraw compares its size
        // and direction against these values to decide whether the cached outline still holds.
        sizeRef.value = scope.size
        directionRef.value = scope.layoutDirection
    }
}
