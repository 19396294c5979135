/*
 * Measures the layout's children by passing the constraints, layout direction, inline constraint
 * set, children, an empty map and optimizationLevel to measurer.q, and sizes the layout from the
 * width and height it returns. The placement block gets the same measurer, children and map.
 */
package com.lanvora.headlines.v2.features.landing.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class MainSectionConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Unit?>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureRequesterState: MutableState<Boolean>
) :
    MeasurePolicy {
    private val optimizationLevel: Int = 257

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val result = LinkedHashMap<Measurable, Placeable>()
        // The read alone subscribes this measure pass to the state that
        // MainSectionConstraintLayoutContent writes.
        contentTracker.value
        val layoutSize = measurer.q(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            result,
            optimizationLevel
        )
        // Likewise ties measurement to the flag that MainSectionConstraintLayoutRemeasure flips.
        remeasureRequesterState.value
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = `CustomLandingScreenKt$MainSection$$inlined$ConstraintLayout$2$1`(
                measurer,
                measurables,
                result
            ) as Placeable.PlacementScope.() -> Unit
        )
    }
}
