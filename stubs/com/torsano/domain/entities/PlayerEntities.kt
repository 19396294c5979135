// Stand-ins (stories SDK, not served): why a pager opened and closed, how it plays, the list styles,
// and the interaction session of an open pager.
package com.torsano.domain.entities

enum class OpenedReason { STORY_LIST_TAPPED, SEARCH_TAP, DEEP_LINK }

enum class ClosedReason(val serializedValue: String) { CLOSE_BUTTON("closeButton"), SWIPE_DOWN("swipeDown"), BACK("back") }

enum class PlaybackMode { LIST, SINGLE }

enum class StorytellerListViewStyle { ROW, GRID }

data class InteractionSession(val storyId: String?) {
    companion object {
        val EMPTY = InteractionSession(null)
    }
}

/** What a clip's or story's action button opens. */
data class Action(val url: String?)
