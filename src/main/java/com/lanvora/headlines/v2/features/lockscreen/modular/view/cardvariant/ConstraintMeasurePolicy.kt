/*
 * Measure policy for a constraint layout. Each measurement runs measurer.q over the children with
 * the fixed constraint set and reads two states, so Compose re-runs it when either changes. It
 * returns a layout whose placement block reuses the measurables and the map handed to measurer.q.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureRequesterState: MutableState<*>,
) : MeasurePolicy {
    /**
     * Fixed value passed unchanged to measurer.q on every measurement.
     */
    private val optimizationLevel = 257

    override fun c(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long,
    ): MeasureResult {
        // A new map is made each pass, so the placement block built below never shares a map with
        // an earlier pass.
        val map = mutableMapOf<Any, Measurable>()
        // The states are read so that their changes invalidate this measurement.
        contentTracker.value
        // The packed Long is split below; e.g. (300L shl 32) or 120L gives width 300 and height
        // 120.
        val size = measurer.q(
            constraints,
            measureScope.layoutDirection,
            constraintSet,
            measurables,
            map,
            optimizationLevel,
        )
        remeasureRequesterState.value
        // The measured size packs the width in the high and the height in the low 32 bits.
        return MeasureScope.f2(
            measureScope,
            (size shr 32).toInt(),
            (size and 0xffffffffL).toInt(),
            ConstraintPlacementBlock(
                measurer = measurer,
                measurables = measurables,
                measureResultsCache = map,
            ),
        )
    }
}
