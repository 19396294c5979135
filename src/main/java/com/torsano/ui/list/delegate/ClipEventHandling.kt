/*
 * Contract for routing one clip event to a list view delegate, which may be null.
 */
package com.torsano.ui.list.delegate

import com.torsano.ui.common.ClipEvent
import com.torsano.ui.list.StorytellerListViewDelegate

internal interface ClipEventHandling {
    fun handleClipEvent(
        event: ClipEvent,
        delegate: StorytellerListViewDelegate?,
    )
}
