/*
 * Turns data-loading events into delegate callbacks; a completed load passes its success flag,
 * error and item count through unchanged.
 */
package com.torsano.ui.list.delegate

import com.torsano.ui.common.ClipEvent
import com.torsano.ui.common.DataLoadCompleteEvent
import com.torsano.ui.common.DataLoadStartedEvent
import com.torsano.ui.list.StorytellerListViewDelegate

internal class ClipEventHandlingImpl : ClipEventHandling {
    override fun handleClipEvent(
        event: ClipEvent,
        delegate: StorytellerListViewDelegate?,
    ) {
        // Any other ClipEvent is ignored, and a null delegate turns both handled cases into
        // no-ops.
        when (event) {
            is DataLoadCompleteEvent -> delegate?.onDataLoadComplete(
                event.success,
                event.error,
                event.dataCount,
            )
            // Matched by equality rather than by type, so DataLoadStartedEvent is a single value.
            DataLoadStartedEvent -> delegate?.onDataLoadStarted()
            else -> Unit // No action needed
        }
    }
}
