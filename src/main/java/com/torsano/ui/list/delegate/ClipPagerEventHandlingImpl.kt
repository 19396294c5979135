/*
 * Reacts only to player-dismissed pager events by notifying the list view delegate; every other
 * ActionItem2 is ignored.
 */
package com.torsano.ui.list.delegate

import com.torsano.ui.common.ActionItem2
import com.torsano.ui.common.PlayerDismissedEvent
import com.torsano.ui.list.StorytellerListViewDelegate

internal class ClipPagerEventHandlingImpl : ClipPagerEventHandling {
    override fun handlePagerEvent(
        event: ActionItem2,
        delegate: StorytellerListViewDelegate?,
    ) {
        // A null delegate makes the dismiss case a no-op.
        when (event) {
            is PlayerDismissedEvent -> delegate?.onPlayerDismissed()
            else -> Unit // No action needed
        }
    }
}
