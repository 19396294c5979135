// Stand-ins (stories SDK, not served): the per-component state the stories repository is given
// (clips shown beside the stories, ads loading), the tile animation shared by a list and its
// pager, and the list events.
package com.torsano.ui.common

import androidx.lifecycle.Lifecycle
import com.torsano.ui.di.LambdaFactory
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow

class ClipsState {
    val visibleClipIds = MutableStateFlow<List<String>>(emptyList())
}

class AdsState {
    val isLoading = MutableStateFlow(false)
}

object ClipsWorkerFactory : LambdaFactory<ClipsState>({ ClipsState() })

class ClipStringsFactory(@Suppress("UNUSED_PARAMETER") resources: Provider<*>) : LambdaFactory<AdsState>({ AdsState() })

/** The tile a closed pager asks its list to animate back to, and the lists' tap markers. */
class TileAnimationViewModel {
    val markers: MutableList<String> = CopyOnWriteArrayList()
    val requestedTile = MutableStateFlow<String?>(null)

    fun requestTileAnimation(storyId: String) {
        requestedTile.value = storyId
    }
}

/** An event a stories component hands to its list. */
open class ActionItem2

data class PlayerDismissedEvent(val clipId: String) : ActionItem2()

fun Boolean?.orFalse(): Boolean = this ?: false

val Boolean?.orFalse: Boolean get() = this ?: false

val Int?.orMinusOne: Int get() = this ?: -1

fun Lifecycle.State?.isResumed(): Boolean = this == Lifecycle.State.RESUMED
