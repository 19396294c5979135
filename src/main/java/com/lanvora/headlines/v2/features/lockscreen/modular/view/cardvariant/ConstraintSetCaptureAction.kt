/*
 * Captures the layout scope's current constraints as a RawConstraintSet. The first capture seeds
 * both start and end, and once both are set every later capture goes to channel.j instead.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintSetCaptureAction(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val newSet = RawConstraintSet(scope.e().b0_3())
        if (start.value != null && end.value != null) {
            channel.j(newSet)
        } else {
            start.value = newSet
            // end reads start back, so both hold the same instance.
            end.value = start.value
        }
    }
}
