/*
 * Reacts to changes in expanded. When it goes false, the action controls are shown. When expanding
 * with controls already visible, a MINIMIZED player is lifted to IN_BETWEEN. When collapsing after
 * that interaction, an IN_BETWEEN player drops back to MINIMIZED.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density

internal suspend fun MinimizeAnimationEffect(
    expanded: Boolean,
    offsetAnim: Animatable<*, *>,
    sizeAnim: Animatable<*, *>,
    density: Density,
    actionsVisible: MutableState<Boolean>,
    currentState: MutableState<PlayerState>,
    userInteracted: MutableState<Boolean>
) {
    if (!expanded) {
        actionsVisible.value = true
    }

    // Example: expanded=true, controls showing and state MINIMIZED sets userInteracted and moves
    // to IN_BETWEEN. A later expanded=false clears the flag and returns to MINIMIZED.
    val autoMinimize = expanded && actionsVisible.value && currentState.value == PlayerState.MINIMIZED
    val autoExpand = !expanded && userInteracted.value

    when {
        autoMinimize -> {
            userInteracted.value = true
            currentState.value = PlayerState.IN_BETWEEN
            applyTargetTransition(PlayerState.IN_BETWEEN, offsetAnim, sizeAnim, density, false)
        }

        autoExpand -> {
            // Clearing the flag lets AutoMinimizeEffect and MinimizeOnIdleEffect collapse the
            // player again.
            userInteracted.value = false
            if (currentState.value == PlayerState.IN_BETWEEN) {
                currentState.value = PlayerState.MINIMIZED
                applyTargetTransition(PlayerState.MINIMIZED, offsetAnim, sizeAnim, density, false)
            }
        }
    }
}
