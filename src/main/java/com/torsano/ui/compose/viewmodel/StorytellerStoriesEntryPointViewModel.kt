/*
 * Drives a list of story tiles for either a search input or a set of categories. A story scope is
 * fixed at construction, and each access resolves a RepositoryBundle for it from the story
 * repository. On init, two flows on viewModelScope keep the list current: state updates set the
 * theme and are passed to handle, and the story list is mapped into tile models in tiles. A tile
 * tap notifies the delegate, may record an animation marker that checkAndReset later consumes, and
 * opens the player unless a fetch is running. setData swaps the search input, rewires delegates
 * and fetches again.
 */
package com.torsano.ui.compose.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

import androidx.lifecycle.viewModelScope

import com.torsano.Storyteller
import com.torsano.data.StoryRepository
import com.torsano.data.CategoryScope
import com.torsano.data.StoryScope
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.data.PlaybackSource
import com.torsano.data.RepositoryBundle
import com.torsano.data.preloading.PreloadingAware
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.data.ComponentKey
import com.torsano.data.StoryStateItem
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.areClipLikesDisabled
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.ActionItem2
import com.torsano.ui.common.PlayerDismissedEvent
import com.torsano.ui.common.isResumed
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.compose.TileModel
import com.torsano.ui.compose.toTileModel
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.di.ClipsAppComponent
import com.torsano.ui.di.StorytellerGraph
import com.torsano.ui.list.StorytellerDelegatesCallbacks
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput

import javax.inject.Provider

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class StorytellerStoriesEntryPointViewModel(
    private val delegate: StorytellerListViewDelegate,
    private val dataModel: StorytellerStoriesDataModel,
    private val actionManager: ActionManager,
    searchInputField: SearchInput?,
) : StorytellerEntryPointViewModel<StorytellerStoriesDataModel>(searchInputField), PreloadingAware {

    /**
     * Holds the last theme seen in a state update; stays null until the first update, and
     * getSettingsTheme falls back to the repository's theme settings meanwhile.
     */
    private var settingsTheme: SettingsTheme? = null

    /**
     * Lazy, so the provider is read from StorytellerGraph only on first use.
     */
    private val datasourceManager: Provider<StoryRepository> by lazy {
        StorytellerGraph.storyRepositoryProvider
    }

    /**
     * Chosen once: a search input gives a ComponentKey built on it, otherwise the categories
     * (possibly null) form a CategoryScope. setData changes searchInputField later but never
     * rebuilds this scope.
     */
    private val scope: StoryScope = if (searchInputField != null) {
        ComponentKey(searchInputField)
    } else {
        CategoryScope(dataModel.categories)
    }

    // Each access hands the current search input to the bundle
    private val storiesController: RepositoryBundle
        get() {
            // Resolved anew on every get through loadWith(scope, storyRequest). The cast throws
            // ClassCastException if the loaded component is not a ClipsAppComponent.
            val controller = (datasourceManager.get().loadWith(scope, storyRequest) as ClipsAppComponent).dataCoordinatorProvider.get()
            controller.searchInput = searchInputField
            return controller
        }

    /**
     * Both collectors run in viewModelScope, so they stop when the view model is cleared.
     */
    init {
        storiesController
            .storiesState
            .updates
            .onEach {
                settingsTheme = it.theme

                handle(
                    items = it.items,
                    reloadType = it.reloadType
                )
            }
            .launchIn(viewModelScope)
        storiesController.storiesState.stories.map { stories ->
            stories.map {
                // Likes are allowed only if the bundle enables them and the global clip-likes
                // switch is not off; both are read again on each emission.
                it
                    .toTileModel(
                        allowLikes = storiesController.areLikeEnabled
                                && !Storyteller.areClipLikesDisabled,
                        showTitle = it.story.showTileTitle
                    )
            }.toImmutableList()
        }.onEach {
            tiles.value = it
        }
            .launchIn(viewModelScope)

        // Categories are pushed only when the data model has them.
        dataModel.categories?.let { storiesController.updateCategories(it) }

        // An invalid data model starts no fetch here; a later setData call does.
        if (dataModel.isValid()) {
            launchFetchingJob()
        }
    }

    /**
     * Placeholder tiles always allow likes and show titles, whatever the loaded stories set.
     */
    override fun provideImmutableList(): ImmutableList<TileModel> {
        return StoryStateItem.placeholders.map { item ->
            item.toTileModel(
                allowLikes = true,
                showTitle = true
            )
        }.toImmutableList()
    }

    override fun getSettingsTheme(): SettingsTheme {
        return settingsTheme ?: (datasourceManager.get().loadWith(scope, storyRequest) as ClipsAppComponent).provideThemeSettings().currentTheme()
    }

    override fun onIds(items: Set<String>) = Unit

    override fun onTileTapped(
        context: Context,
        id: String,
        theme: UiTheme,
        style: StorytellerListViewStyle,
        listMarker: String,
        shouldCurrentlyContainOpenedTile: Boolean
    ) {
        // Falls back to an empty category list when the id is not among the current stories.
        val categories = storiesController
            .storiesState
            .stories
            .value
            .find {
                it.story.id == id
            }
            ?.story
            ?.categories
            ?: emptyList()

        val tileType = StorytellerTileType.Story(
            id = id,
            categories = categories
        )
        delegate.onTileTapped(tileType)

        // With tile animation off, no marker is recorded.
        if (theme.resolve(context, style)
                .lists().isTileAnimationEnabled()
        ) {
            // Marks a selection event
            tileAnimationControllerProvider.get().markers.add(listMarker)
        }
        val resultReceiver = context.createResultReceiver()
        val controller = storiesController
        val intentExtras = dataModel.context

        // Tiles are not opened while a fetch is running
        val fetchJob = controller.fetchJob
        // By this point the delegate has been told of the tap and any marker added; only the
        // player opening is skipped during an active fetch.
        if (fetchJob != null && fetchJob.isActive) {
            return
        }
        controller.presentationParams.theme = theme
        controller.presentationParams.style = style
        // An id missing from the current stories ends the tap without opening the player.
        val isRead = controller.storiesState
            .stories
            .value
            .find {
                it.story.id == id
            }
            ?.isRead
            ?: return
        // For a search key, isStoriesFilter true gives STORY_LIST_TAPPED; false or null gives
        // SEARCH_TAP. A CategoryScope always gives STORY_LIST_TAPPED.
        val openedReason = when (scope) {
            is ComponentKey -> when (scope.searchInput?.isStoriesFilter) {
                true -> OpenedReason.STORY_LIST_TAPPED
                else -> OpenedReason.SEARCH_TAP
            }

            else -> OpenedReason.STORY_LIST_TAPPED
        }
        // The fifth argument is true only for an unread story when no opened tile is expected; an
        // unread tap with shouldCurrentlyContainOpenedTile true passes false.
        controller.openPlayer(
            context,
            scope,
            id,
            null,
            !isRead && !shouldCurrentlyContainOpenedTile,
            PlaybackMode.LIST,
            shouldCurrentlyContainOpenedTile,
            PlaybackSource.Unmuted,
            openedReason,
            intentExtras,
            resultReceiver
        )
    }

    private fun Context.createResultReceiver(): ResultReceiver {
        val handler = Handler(Looper.getMainLooper())
        // The receiver posts on the main looper and does not override onReceiveResult.
        return object : ResultReceiver(handler) {}
    }

    override fun reloadStories(force: Boolean) {
        // Passes an empty completion callback, so nothing here reacts when the reload finishes.
        storiesController.reloadStories(force) { }
    }

    override fun destroyStoriesFlow() {
        // Removes this request's repository entry before the base class tears down its own state.
        datasourceManager.get().tryDelete(storyRequest)
        super.destroyStoriesFlow()
    }

    override fun setData(searchInput: SearchInput, delegate: StorytellerListViewDelegate) {
        searchInputField = searchInput

        storiesController.searchInput = searchInput
        setupDelegates(delegate)
        launchFetchingJob()
    }

    fun setupDelegates(delegate: StorytellerListViewDelegate) {
        storiesController.setupDelegates(
            viewModelScope,
            { result: ActionItem2 ->
                if (result is PlayerDismissedEvent) {
                    delegate.onPlayerDismissed()

                    // indexOfFirst already yields -1 when no tile matches, and the fallback keeps
                    // it -1. If the clip is the third tile, the request is ScrollTileModel(clipId,
                    // 2).
                    if (lifecycle.value.isResumed()) {
                        val itemIndex = tiles
                            .value
                            .indexOfFirst {
                                it.id == result.clipId
                            }.takeIf { it > -1 }
                            ?: -1

                        scrollToSdkItemRequest.value = ScrollTileModel(
                            id = result.clipId,
                            index = itemIndex
                        )
                    }
                }
            },
            StorytellerDelegatesCallbacks.create(delegate) { actionManager }
        )
    }

    /**
     * Reads then removes, so a marker reports true once: a second call with the same marker
     * returns false.
     */
    override fun checkAndReset(listMarker: String): Boolean {
        return with(tileAnimationControllerProvider.get()) {
            val contains = markers.contains(listMarker)
            markers.remove(listMarker)
            contains
        }
    }

    companion object
}
