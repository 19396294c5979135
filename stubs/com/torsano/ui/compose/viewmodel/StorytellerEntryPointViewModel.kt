// Stand-in (stories SDK, not served): the base of the SDK's list view models (a row or grid of story
// tiles): the tiles, the loading state, the host's lifecycle state, the scroll requests, and the
// fetch a valid data model starts.
package com.torsano.ui.compose.viewmodel

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.torsano.data.DataHandle
import com.torsano.data.ReloadType
import com.torsano.data.StoryStateItem
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.TileAnimationViewModel
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.compose.TileModel
import com.torsano.ui.di.AppDiContainer
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import javax.inject.Provider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow

abstract class StorytellerEntryPointViewModel<T>(protected var searchInputField: SearchInput?) : ViewModel() {
    /** The key of this list's request to the stories repository. */
    protected val storyRequest = DataHandle()
    protected val tileAnimationControllerProvider: Provider<TileAnimationViewModel> =
        AppDiContainer.get().tileAnimationViewModelProvider

    val tiles: MutableStateFlow<ImmutableList<TileModel>> by lazy { MutableStateFlow(provideImmutableList()) }
    val isLoading = MutableStateFlow(true)
    val isEmpty = MutableStateFlow(false)
    val lifecycle = MutableStateFlow<Lifecycle.State?>(null)
    val scrollToSdkItemRequest = MutableStateFlow<ScrollTileModel?>(null)

    /** A load finished: the list is no longer loading, and is empty when it got no stories. */
    protected fun handle(items: List<StoryStateItem>, reloadType: ReloadType) {
        isLoading.value = false
        isEmpty.value = items.isEmpty()
    }

    protected fun launchFetchingJob() {
        isLoading.value = true
        reloadStories(false)
    }

    abstract fun provideImmutableList(): ImmutableList<TileModel>

    abstract fun getSettingsTheme(): SettingsTheme

    abstract fun onTileTapped(
        context: Context, id: String, theme: UiTheme, style: StorytellerListViewStyle, listMarker: String,
        shouldCurrentlyContainOpenedTile: Boolean,
    )

    abstract fun reloadStories(force: Boolean)

    abstract fun setData(searchInput: SearchInput, delegate: StorytellerListViewDelegate)

    abstract fun checkAndReset(listMarker: String): Boolean

    open fun destroyStoriesFlow() = Unit

    override fun onCleared() {
        destroyStoriesFlow()
    }
}
