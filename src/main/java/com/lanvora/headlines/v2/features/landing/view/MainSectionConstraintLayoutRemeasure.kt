/*
 * Flips the flag that MainSectionConstraintLayoutMeasurePolicy reads, then calls
 * constraintSet.k().
 */
package com.lanvora.headlines.v2.features.landing.view

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class MainSectionConstraintLayoutRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        // Toggling rather than setting true makes every call a change: false becomes true, and the
        // next call turns true back to false.
        remeasureRequesterState.value = !remeasureRequesterState.value
        val obj = constraintSet
        obj.k()
    }
}
