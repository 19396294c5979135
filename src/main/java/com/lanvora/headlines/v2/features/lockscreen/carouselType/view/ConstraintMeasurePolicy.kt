/*
 * Measures and places the children of a constraint layout. The measurer solves the constraint set
 * against the incoming constraints and the layout direction. The solved container's width and
 * height then set the layout's size. Inside that layout, each child is placed from the map of
 * results that the measure step filled in.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureRequesterState: MutableState<*>,
) : MeasurePolicy {
    /**
     * This fixed value is handed unchanged to every performMeasure call.
     */
    private val optimizationLevel = 257

    @Suppress("MagicNumber", "ReturnCount")
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A new map is made for each pass and given first to performMeasure and then to
        // placeChildren, so both steps work from the same results.
        val contentMeasured = mutableMapOf<Measurable, Placeable>()
        // reading the states here makes changes to them trigger a new measure pass
        contentTracker.value
        val constraintWidgetContainer =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                contentMeasured,
                optimizationLevel,
            )
        remeasureRequesterState.value
        val width = constraintWidgetContainer.width
        val height = constraintWidgetContainer.height
        // The size comes from the solved container rather than directly from the incoming
        // constraints.
        return layout(width, height) {
            placeChildren(measurer, measurables, contentMeasured)
        }
    }
}
