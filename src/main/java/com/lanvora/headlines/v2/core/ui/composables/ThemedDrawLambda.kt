package com.lanvora.headlines.v2.core.ui.composables

import android.graphics.drawable.Drawable
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class ThemedDrawLambda(private val target: Any, private val kind: Int) : Function1<Any, Any?> {
    override fun invoke(it: Any): Any? {
        when (kind) {
            0 -> {
                // The animated offset is rounded to whole pixels, for example 12.6 becomes 13; x
                // stays 0.
                val offsetY = (target as Animatable<Float, *>).value.roundToInt()
                it as Density
                return IntOffset(0, offsetY)
            }
            1 -> {
                val cast = target as Drawable
                val it = it as DrawScope
                with(it.drawContext.canvas) {
                    // Stretches the drawable from its intrinsic size to the draw area, for example
                    // a 48px-wide drawable in a 96px-wide area is scaled by 2. The scale is undone
                    // after the drawable, so later drawing in the pass is not scaled.
                    save()
                    scale(it.size.width / cast.intrinsicWidth, it.size.height / cast.intrinsicHeight)
                    cast.setBounds(0, 0, cast.intrinsicWidth, cast.intrinsicHeight)
                    cast.draw(nativeCanvas)
                    restore()
                }
                return Unit
            }
        }
        // Any kind other than 0 or 1 just draws the wrapped content unchanged and returns null.
        val drawContent = target as ContentDrawScope
        it as DrawScope
        drawContent.drawContent()
        return null
    }
}
