/*
 * While scrubbing, the player switches to SCRUBBING and auto-minimize is turned off. When
 * scrubbing ends from that state, the player returns to IN_BETWEEN and auto-minimize is turned
 * back on. Other inputs change nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density

internal suspend fun ScrubbingAnimationEffect(
    isScrubbing: Boolean,
    offsetAnim: Animatable<*, *>,
    sizeAnim: Animatable<*, *>,
    density: Density,
    currentState: MutableState<PlayerState>,
    shouldAutoMinimize: MutableState<Boolean>
) {
    when {
        isScrubbing -> {
            currentState.value = PlayerState.SCRUBBING
            shouldAutoMinimize.value = false
            applyTargetTransition(PlayerState.SCRUBBING, offsetAnim, sizeAnim, density, false)
        }

        // The state check stops a scrub end from moving a player that was never in SCRUBBING.
        !isScrubbing && currentState.value == PlayerState.SCRUBBING -> {
            currentState.value = PlayerState.IN_BETWEEN
            shouldAutoMinimize.value = true
            applyTargetTransition(PlayerState.IN_BETWEEN, offsetAnim, sizeAnim, density, true)
        }
    }
}
