package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.dp

/**
 * A round border in the gradient of [colors] (hex strings such as "#B04898"); with [animate] the
 * gradient keeps moving along the border, unless the system's animations are off.
 */
@Composable
fun AnimatedGradientBorder(colors: List<String>, animate: Boolean): Modifier {
    val gradient = colors.map { Color(android.graphics.Color.parseColor(it)) }
    // The moving offset is read only when the border is drawn, so its frames redraw and do not recompose.
    val shift = if (animate && android.animation.ValueAnimator.areAnimatorsEnabled()) {
        rememberInfiniteTransition(label = "gradientBorder").animateFloat(
            initialValue = 0f,
            targetValue = 400f,
            animationSpec = infiniteRepeatable(tween(3000, easing = LinearEasing), RepeatMode.Restart),
            label = "gradientShift",
        )
    } else {
        null
    }
    return Modifier.drawWithCache {
        val offset = shift?.value ?: 0f
        val brush = Brush.linearGradient(gradient, start = Offset(offset, 0f), end = Offset(offset + 200f, 200f), tileMode = TileMode.Mirror)
        val outline = CircleShape.createOutline(size, layoutDirection, this)
        onDrawWithContent {
            drawContent()
            drawOutline(outline, brush, style = Stroke(2.dp.toPx()))
        }
    }
}
