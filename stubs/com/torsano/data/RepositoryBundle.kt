// Stand-in (stories SDK, not served): the stories controller of one component (a set of categories,
// or a search): loads its stories from the stories repository (the backend), keeps them in display
// order (AdsPagesState, SortComparators) with their read state, and opens the story pager.
package com.torsano.data

import android.content.Context
import android.content.Intent
import android.os.ResultReceiver
import com.torsano.data.platform.PlatformInfo
import com.torsano.data.settings.SettingsStore
import com.torsano.data.settings.SettingsRepository
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.data.stories.StoriesSource
import com.torsano.data.stories.StoryDao
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.usecases.data.GetAdForPageUseCase
import com.torsano.domain.usecases.data.ShouldRequestAdForPageUseCase
import com.torsano.domain.usecases.data.ShouldRequestAdForStoryUseCase
import com.torsano.domain.usecases.data.StoryCacheUseCase
import com.torsano.domain.usecases.data.StoryDetailUseCase
import com.torsano.domain.usecases.data.StoryTrackingUseCase
import com.torsano.domain.usecases.data.StoryUpdateUseCase
import com.torsano.ui.PresentationParams
import com.torsano.ui.common.ActionItem2
import com.torsano.ui.common.AdsState
import com.torsano.ui.common.ClipsState
import com.torsano.ui.list.StorytellerDelegatesCallbacks
import com.torsano.ui.pager.StoryPagerActivity
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RepositoryBundle internal constructor(
    val clipsState: ClipsState,
    val adsState: AdsState,
    val storiesSource: StoriesSource,
    val platformInfo: PlatformInfo,
    val storyDao: StoryDao,
    val presentationParams: PresentationParams,
    val adsPagesState: AdsPagesState,
    val storyViewModel: StoryViewModel,
    val getAdForPageUseCase: GetAdForPageUseCase,
    val storyDetailUseCase: StoryDetailUseCase,
    val storyUpdateUseCase: StoryUpdateUseCase,
    val storyCacheUseCase: StoryCacheUseCase,
    val shouldRequestAdForStoryUseCase: ShouldRequestAdForStoryUseCase,
    val shouldRequestAdForPageUseCase: ShouldRequestAdForPageUseCase,
    val storiesDataUseCase: Any?,
    val settingsStore: SettingsStore,
    val readerState: ReaderState,
    val storyTrackingUseCase: StoryTrackingUseCase,
    internal val adsBetweenContentLoader: AdsBetweenContentLoader,
) {
    var searchInput: SearchInput? = null
    private var categories: List<String> = emptyList()
    var fetchJob: Job? = null
        private set
    val areLikeEnabled: Boolean = true

    val storiesStore: StoriesStore get() = adsPagesState.storiesStore
    private val refreshes = MutableSharedFlow<Unit>(extraBufferCapacity = 16)
    val refreshEvents = refreshes.asSharedFlow()

    /** A stories update: the theme, the list items and why they were loaded. */
    data class Update(val theme: SettingsTheme, val items: List<StoryStateItem>, val reloadType: ReloadType)

    inner class StoriesState {
        val updates = MutableSharedFlow<Update>(replay = 1, extraBufferCapacity = 16)
        val stories: StateFlow<List<StoryStateItem>> get() = storiesStore.storyItems
    }

    val storiesState = StoriesState()

    private var onAction: ((ActionItem2) -> Unit)? = null
    private var callbacks: StorytellerDelegatesCallbacks? = null

    fun updateCategories(categories: List<String>) {
        this.categories = categories
    }

    fun setupDelegates(scope: CoroutineScope, onAction: (ActionItem2) -> Unit, callbacks: StorytellerDelegatesCallbacks) {
        this.onAction = onAction
        this.callbacks = callbacks
    }

    /** Hands an event to the list that set up the delegates (a dismissed player). */
    fun dispatch(action: ActionItem2) {
        onAction?.invoke(action)
    }

    /** Loads the stories again (a search: those matching its query; else those of the categories). */
    fun reloadStories(force: Boolean, onDone: (Throwable?) -> Unit) {
        if (!force && fetchJob?.isActive == true) return
        val reloadType = if (storiesStore.storyItems.value.isEmpty()) ReloadType.INITIAL else ReloadType.REFRESH
        fetchJob = adsPagesState.scope.launch {
            storiesStore.loadEvents.emit(LoadEvent.Started)
            val result = runCatching {
                val input = searchInput
                if (input != null) storyDao.search(input.searchQuery) else storyDao.stories(categories)
            }
            result.onSuccess { stories ->
                adsPagesState.setStories(stories)
                val items = adsPagesState.stories.value.map { StoryStateItem(it, it.isRead) }
                storiesStore.setStories(items)
                val theme = (settingsStore as SettingsRepository).theme
                storiesState.updates.emit(Update(theme, items, reloadType))
                storiesStore.loadEvents.emit(LoadEvent.Loaded(items.size))
                if (reloadType == ReloadType.REFRESH) refreshes.emit(Unit)
            }.onFailure { storiesStore.loadEvents.emit(LoadEvent.Failed(it)) }
            onDone(result.exceptionOrNull())
        }
    }

    /** Opens the story pager on [storyId] among this component's stories. */
    @Suppress("UNUSED_PARAMETER")
    fun openPlayer(
        context: Context,
        scope: StoryScope,
        storyId: String,
        pageId: String?,
        animate: Boolean,
        playbackMode: PlaybackMode,
        containsOpenedTile: Boolean,
        playbackSource: PlaybackSource,
        openedReason: OpenedReason,
        extras: HashMap<String, Any?>?,
        resultReceiver: ResultReceiver,
    ) {
        val story = storiesStore.stories.value.firstOrNull { it.id == storyId } ?: return
        storiesStore.showStory(story)
        context.startActivity(StoryPagerActivity.intent(context, scope, storyId, playbackMode, openedReason, extras))
    }
}
