/*
 * Collapses the player from IN_BETWEEN to MINIMIZED straight away when it is neither expanded nor
 * touched, the action controls are hidden and the user has not interacted. In every other case,
 * state is left unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density

internal suspend fun MinimizeOnIdleEffect(
    expanded: Boolean,
    isTouched: Boolean,
    offsetAnim: Animatable<*, *>,
    sizeAnim: Animatable<*, *>,
    density: Density,
    actionsVisible: MutableState<Boolean>,
    currentState: MutableState<PlayerState>,
    userInteracted: MutableState<Boolean>
) {
    // Unlike AutoMinimizeEffect there is no delay, and the controls must already be hidden.
    val shouldMinimize = !expanded &&
            !isTouched &&
            !actionsVisible.value &&
            currentState.value == PlayerState.IN_BETWEEN &&
            !userInteracted.value

    if (shouldMinimize) {
        currentState.value = PlayerState.MINIMIZED
        applyTargetTransition(PlayerState.MINIMIZED, offsetAnim, sizeAnim, density, false)
    }
}
