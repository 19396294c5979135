/*
 * Forces a new layout pass. Flipping the boolean always changes its value, so any measurement that
 * reads this state, as ConstraintMeasurePolicy does, is invalidated; then constraintSet.k() runs.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class RemeasureRequestAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = (!remeasureRequesterState.value)
        constraintSet.k()
    }
}
