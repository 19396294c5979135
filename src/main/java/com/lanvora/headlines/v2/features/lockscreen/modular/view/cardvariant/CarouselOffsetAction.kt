/*
 * Holds one shared float offset in a single callable whose mode, fixed at construction, picks the
 * branch. Mode 0 reads the offset; every other mode writes it. Each branch casts its argument to
 * the type it expects, so a wrong argument type throws ClassCastException.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class CarouselOffsetAction(
    private val offsetState: MutableFloatState,
    private val mode: Int,
) : Function1<Any, Any> {

    override fun invoke(p: Any): Any = when (mode) {
        0 -> {
            p as Density
            // Rounds to whole pixels on the x axis only, so 12.6f becomes IntOffset(13, 0).
            IntOffset(offsetState.floatValue.roundToInt(), 0)
        }

        1 -> {
            val totalOffset = p as Float
            offsetState.floatValue = totalOffset
            Unit
        }

        2 -> {
            p as Offset
            offsetState.floatValue = 0f
            Unit
        }

        else -> {
            // Any mode other than 0, 1 or 2 lands here and stores the measured height in pixels.
            val coordinates = p as LayoutCoordinates
            offsetState.floatValue = coordinates.size.height.toFloat()
            Unit
        }
    }
}
