/*
 * Builds a RawConstraintSet from the scope on each call. The first call stores it in start and
 * end. Once both hold a value, later sets go to channel.j and both states keep their first value.
 */
package com.lanvora.headlines.v2.features.landing.view

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class MainSectionConstraintSetUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet?>
) : Function0<Unit> {
    override fun invoke() {
        val set = RawConstraintSet(scope.e().b0_3())
        // Once both states are initialised, later sets are sent through the channel
        if (start.value != null && end.value != null) {
            channel.j(set)
        } else {
            start.value = set
            // end gets the very object stored in start, so the two begin identical.
            end.value = start.value
        }
    }
}
