/*
 * Models the clip list screen as one of four states: a plain clip list, loading, a failure
 * carrying its Throwable, or a loaded feed.
 */
package com.torsano.ui.list.clips

import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.clips.entities.ClipFeed

internal sealed class StorytellerClipListUiState {
    /**
     * Unlike the other states, clips is a var and can be reassigned after construction.
     */
    data class IDLE(
        var clips: List<Clip>,
    ) : StorytellerClipListUiState()

    object Loading : StorytellerClipListUiState()

    data class Error(
        val error: Throwable,
    ) : StorytellerClipListUiState()

    data class Success(
        val clipFeed: ClipFeed,
    ) : StorytellerClipListUiState()
}
