/*
 * Takes a RawConstraintSet snapshot of the scope's current container on each call. The first
 * snapshot seeds both start and end, and every later snapshot is offered to the channel instead.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

private class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val raw = RawConstraintSet(scope.containerObject.clone())
        if (start.value != null && end.value != null) {
            channel.trySend(raw)
        } else {
            start.value = raw // set up initial constraints
            // Both now hold the same non-null snapshot, so the next call takes the channel branch.
            end.value = start.value
        }
    }
}
