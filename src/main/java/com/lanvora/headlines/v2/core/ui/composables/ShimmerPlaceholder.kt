/*
 * Replaces a node's drawing with a pulsing shape while it loads. When not visible, the modifier
 * comes back unchanged and no animation runs. When visible, composed gives each use its own
 * infinite transition, and its value drives the fill colour on every frame.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.lerp

/** While [visible], the node shows a [shape] in [color] that pulses towards [highlightColor] instead of its content. */
fun Modifier.placeholder(visible: Boolean, color: Color, highlightColor: Color, shape: Shape): Modifier =
    if (!visible) this else composed {
        // Runs from 0 to 1 in 900ms and back again, so a full pulse from color to highlightColor
        // and back takes 1.8s.
        val pulse = rememberInfiniteTransition(label = "placeholder").animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(PULSE_MILLIS, easing = LinearEasing), RepeatMode.Reverse),
            label = "placeholder pulse",
        )
        // drawContent is never called, so the node's own content stays hidden while the
        // placeholder shows.
        drawWithContent {
            drawOutline(shape.createOutline(size, layoutDirection, this), lerp(color, highlightColor, pulse.value))
        }
    }

private const val PULSE_MILLIS = 900
