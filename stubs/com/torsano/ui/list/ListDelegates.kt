// Stand-ins (stories SDK, not served): what a stories list tells its host (a tile tapped, the
// player dismissed), and the callbacks a stories component is given for it.
package com.torsano.ui.list

import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.compose.components.cards.ActionManager

interface StorytellerListViewDelegate {
    fun onTileTapped(tileType: StorytellerTileType)

    fun onPlayerDismissed()
}

class StorytellerDelegatesCallbacks(val delegate: StorytellerListViewDelegate, val actionManager: () -> ActionManager) {
    companion object {
        fun create(delegate: StorytellerListViewDelegate, actionManager: () -> ActionManager) =
            StorytellerDelegatesCallbacks(delegate, actionManager)
    }
}
