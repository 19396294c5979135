// Stand-in for the stories SDK's entry object (the SDK, com.getstoryteller:sdk, is not served):
// the SDK-wide switches its own code reads (disabled features, the host's ad delegate, whether a
// player is on screen).
package com.torsano

import com.torsano.domain.entities.StorytellerDisabledFunctionalFeature
import java.util.concurrent.atomic.AtomicReference

class Storyteller {
    companion object {
        /** Features the host switched off; SdkGuard reads them. */
        val disabledFunctionalFeatures = AtomicReference<List<StorytellerDisabledFunctionalFeature>>(emptyList())

        /** The host's delegate; it serves client ads. */
        @Volatile
        var storytellerDelegate: StorytellerDelegate? = null

        /** True while a Storyteller player (pager, clips, TV) is on screen. */
        @Volatile
        var isPlayerVisible: Boolean = false
            private set

        @JvmStatic
        fun setPlayerVisible(visible: Boolean) {
            isPlayerVisible = visible
        }
    }
}
