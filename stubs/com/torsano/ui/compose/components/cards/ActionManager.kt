// Stand-ins (stories SDK, not served): the list's card actions, and an action a story asked for
// that waits until its pager is closed.
package com.torsano.ui.compose.components.cards

class ActionManager {
    /** Opens a clip's or story's action: its link in a browser. */
    fun handleAction(activity: android.app.Activity, action: com.torsano.domain.entities.Action) {
        action.url?.let { activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(it))) }
    }
}

data class PendingStoryAction(val url: String)
