/*
 * Decrements the shared player-visibility count and shows the player while any count remains,
 * hiding it at zero.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.Storyteller

class PlayerVisibilityDecrementLambda(
    private val viewModel: ClipListViewModel
) : () -> Unit {
    override fun invoke() {
        // The clamp applies only to the local value: from 0 the stored count becomes -1, yet count
        // is 0 and the player is hidden.
        val count = viewModel.playerVisibilityTracker.count.decrementAndGet().let {
            if (it < 0) 0 else it
        }

        if (count != 0) {
            Storyteller.setPlayerVisible(true)
        } else {
            Storyteller.setPlayerVisible(false)
        }
    }
}
