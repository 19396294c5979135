/*
 * Increments the tracker's count and marks the player visible for every result except zero.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.Storyteller
import com.torsano.cliprefactoring.presentation.PlayerVisibilityTracker

class PlayerVisibilityIncrementRef(
    private val tracker: PlayerVisibilityTracker
) : () -> Unit {
    override fun invoke() {
        // Zero arises only when the count was -1, for example after a decrement from 0, and in
        // that case the player is hidden.
        if (tracker.count.incrementAndGet() != 0) {
            Storyteller.setPlayerVisible(true)
        } else {
            Storyteller.setPlayerVisible(false)
        }
    }
}
