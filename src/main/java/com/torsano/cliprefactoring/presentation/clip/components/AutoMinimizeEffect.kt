/*
 * Waits three seconds while the action controls are showing, then moves the player from IN_BETWEEN
 * to MINIMIZED if nothing holds it open, and hides the controls either way.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.delay

internal suspend fun AutoMinimizeEffect(
    expanded: Boolean,
    isTouched: Boolean,
    offsetAnim: Animatable<*, *>,
    sizeAnim: Animatable<*, *>,
    density: Density,
    actionsVisible: MutableState<Boolean>,
    currentState: MutableState<PlayerState>,
    userInteracted: MutableState<Boolean>
) {
    if (!actionsVisible.value) {
        return
    }
    delay(3000L)
    // expanded and isTouched keep their values from call time, but currentState and userInteracted
    // are read after the wait, so only changes to those two during the delay can stop the
    // collapse.
    val shouldMinimize = currentState.value == PlayerState.IN_BETWEEN && !userInteracted.value && !expanded && !isTouched

    if (shouldMinimize) {
        currentState.value = PlayerState.MINIMIZED
        applyTargetTransition(PlayerState.MINIMIZED, offsetAnim, sizeAnim, density, false)
    }

    actionsVisible.value = false
}
