/*
 * Holds the story pager's state. It wraps the store's stories with spacers in a StateFlow, exposes
 * mute, refresh and pending-action state, and sends close requests through finishRequests for the
 * screen to act on. Most dependencies come lazily from scopeContainer cast to ClipsAppComponent.
 * As a LifecycleObserver it stops and restarts the analytics playback timer. onCleared resets
 * session, ad and analytics state and requests a tile animation for the last story shown.
 */
package com.torsano.ui.pager

import android.media.AudioManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.torsano.data.AdsPagesState
import com.torsano.data.RepositoryBundle
import com.torsano.data.StoryScope
import com.torsano.data.interactions.InteractionService
import com.torsano.data.interactions.InteractionServiceImpl
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.audio.AudioContext
import com.torsano.domain.audio.AudioPlayer
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.InteractionSession
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.analytics.AnalyticsTracker
import com.torsano.domain.usecases.data.StoryDataUseCase
import com.torsano.ui.common.BaseViewModel
import com.torsano.ui.common.TileAnimationViewModel
import com.torsano.ui.common.orFalse
import com.torsano.ui.compose.components.cards.PendingStoryAction
import com.torsano.ui.di.AppDiContainer
import com.torsano.ui.di.ClipsAppComponent
import com.torsano.ui.di.datasource.DataSource
import com.torsano.ui.pager.delegates.RequestTimingDelegate
import com.torsano.ui.pager.screenevents.ScreenEvent
import com.torsano.ui.pager.screenevents.ScreenEventsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job

internal class StoryPagerViewModel(
    val dataSource: RepositoryBundle,
    val scope: StoryScope,
    val scopeContainer: DataSource,
    val playbackMode: PlaybackMode,
    val openedReason: OpenedReason,
    val launchParams: HashMap<String, Any?>?,
    val interactionService: InteractionService,
    screenEventsFlow: ScreenEventsFlow,
    val globalMuteStateManager: AudioPlayer,
    storyAudioFocusManager: StoryAudioFocusManager,
) : BaseViewModel(), LifecycleObserver {
    val storiesStore = dataSource.storiesStore
    /**
     * A child Job of viewModelScope's job: cancelling pagerScope leaves viewModelScope running,
     * while clearing the view model cancels both.
     */
    val pagerScope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext.job))
    private val session by lazy {
        (interactionService as InteractionServiceImpl).sessionHolder
    }
    private val tileAnimationRepository: TileAnimationViewModel by lazy {
        (scopeContainer as ClipsAppComponent).tileAnimationViewModelProvider.get()
    }
    var wasPlayingBeforePause = false
    var isInitialized = false

    var pendingSeekCount = 0
    private val storyDataUseCase: StoryDataUseCase by lazy {
        (scopeContainer as ClipsAppComponent).storyDataUseCaseProvider.get()
    }

    /**
     * Resolved on first read, which happens in the first init block when the initial mute state is
     * set.
     */
    val analyticsTracker: AnalyticsTracker by lazy(AnalyticsProviderLambda(this))

    /**
     * Lazy because stories and globalMuteState are declared further down and are not yet
     * initialized while the earlier initializers run.
     */
    val uiState by lazy {
        StoryPagerUiState(
            stories = stories,
            globalMuteState = globalMuteState,
        )
    }

    init {
        val theme: SettingsTheme? by lazy {
            (scopeContainer as ClipsAppComponent).settingsThemeProvider.get()
        }

        // onCompletion also runs on failure or cancellation, so the loading flag is cleared
        // however loadEvents ends.
        storiesStore.loadEvents
            .onCompletion {
                isLoadingState.value = false
            }
            .launchIn(viewModelScope)
        dataSource.refreshEvents
            .onEach {
                storyRefreshEvents.emit(Unit)
            }
            .launchIn(viewModelScope)

        // The initial mute state combines the stories audio context, the theme's startsMuted flag
        // passed through orFalse, and the current music-stream volume.
        analyticsTracker.initialMuteState = globalMuteStateManager.resolveMuteState(
            AudioContext.STORIES,
            (theme?.startsMuted()).orFalse(),
            storyAudioFocusManager.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        )
    }

    private val isLoadingState = MutableStateFlow(false)
    private val isPausedState = MutableStateFlow(false)
    private val isSeekingState = MutableStateFlow(false)
    private val progressState = MutableStateFlow(0f)

    private val globalMuteState = globalMuteStateManager.muteState(AudioContext.STORIES)
    private val pages by lazy {
        ListNotifySource(
            storiesStore.loadEvents,
            storyDataUseCase,
        )
    }
    /**
     * tryEmit never fails here, because a full buffer drops its oldest request. Since there is no
     * replay, requests emitted while nothing collects are lost.
     */
    val finishRequests = MutableSharedFlow<FinishRequest>(
        extraBufferCapacity = 8192,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val storyRefreshEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 8192,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val storyRefreshFlow = storyRefreshEvents.asSharedFlow()

    private val isRefreshingState = MutableStateFlow(false)
    val isRefreshing = isRefreshingState.asStateFlow()

    val pendingActionState = MutableStateFlow<PendingStoryAction?>(null)

    /**
     * replay keeps up to 8192 recent actions for collectors that subscribe later.
     */
    private val storyActionEvents = MutableSharedFlow<StoryAction>(
        replay = 8192,
        extraBufferCapacity = 8192,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Stories wrapped with a spacer on each side
    private val stories: StateFlow<List<Story>> = flow<List<Story>> {
        // this is the flow builder's collector, so every list from storiesStore.stories reaches
        // the StateFlow with spacers added. stateIn starts collecting at once and begins from two
        // spacers, the same shape an empty list produces.
        storiesStore.stories.collect(SpacerInsertingCollector(this, this@StoryPagerViewModel))
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf(Story.SPACER, Story.SPACER),
        )

    private val currentStoryState = storiesStore.currentStory

    init {
        // currentStory reads currentStoryState, which must stay declared above this init block or
        // it would not be set yet.
        AppDiContainer.get().loggerProvider.get()
            .log("F2: dataLoaded, stories = $stories, currentStory = ${currentStory.id}", "Storyteller")

        screenEventsFlow.events
            .onEach { event ->
                when (event) {
                    // A chrome close finishes the pager animated and with no reason; every other
                    // screen event is ignored.
                    ScreenEvent.CHROME_CLOSE -> finishWithReason(null)
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * With no buffer, emit suspends until each current subscriber has received the event.
     */
    val animationEvents = MutableSharedFlow<AnimationEvent>()
    val animationEventsFlow = animationEvents.asSharedFlow()

    val requestTimingDelegate: RequestTimingDelegate by lazy {
        RequestTimingDelegate()
    }

    /**
     * Falls back to Story.EMPTY while the store has no current story.
     */
    val currentStory: Story
        get() = currentStoryState.value ?: Story.EMPTY
    /**
     * Returns the page of the first entry whose story id matches the current story. It is null
     * when no entry matches or the entry has no current page.
     */
    val currentPage: Page?
        get() = storiesStore.pageEntries.values
            .firstOrNull { it.story.id == currentStory.id }
            ?.currentPage
            ?.value

    fun finishWithReason(reason: ClosedReason?) {
        onRequestFinish(true, reason, pendingAction = null) {}
    }

    fun onRequestFinish(
        animated: Boolean,
        closedReason: ClosedReason? = null,
        closedReasonValue: String? = null,
        pendingAction: PendingStoryAction? = null,
        onFinished: () -> Unit,
    ) {
        requestTimingDelegate.requestedAt = System.currentTimeMillis()
        // The enum's serialized value takes precedence over the raw string; when both are null,
        // the reason is null.
        val reason = closedReason?.serializedValue ?: closedReasonValue
        AppDiContainer.get().loggerProvider.get().log(
            "F2: onRequestFinish, storyIndex = ${storiesStore.stories.value.indexOf(currentStory)}, storyId = ${currentStory.id}",
            "Storyteller"
        )
        storiesStore.stories.value.indexOf(currentStory)
        val storyId = currentStory.id
        currentPage?.playCardUri
        // Hands the story id, animation flag, reason, pending action and callback to whoever
        // collects finishRequests, without suspending.
        finishRequests.tryEmit(FinishRequest(storyId, animated, reason, pendingAction, onFinished))
    }

    public override fun onCleared() {
        (interactionService as InteractionServiceImpl).sessionHolder.session = InteractionSession.EMPTY

        // Ads pass an empty id rather than their own to requestTileAnimation.
        val storyId = if (currentStory.isAd) "" else currentStory.id

        tileAnimationRepository.requestTileAnimation(storyId)

        AppDiContainer.get().loggerProvider.get()
            .log("Request animating story id =  $storyId", "TileAnimation")

        val store = storiesStore
        store.stories.update { store.storyItems.value.map { it.story } }

        val useCase = storyDataUseCase
        val adsPagesState = useCase.adsSource as AdsPagesState
        adsPagesState.fetchedAds.clear()
        adsPagesState.insertedAds.clear()
        // Each page is changed in place and then reused in the copied story, so any other holder
        // of those Page objects also loses its ad metadata.
        useCase.storiesStore.stories.update { stories ->
            stories.map { story ->
                story.copy(pages = story.pages.map { page ->
                    page.standardAdMetaData = null
                    page
                })
            }
        }

        analyticsTracker.currentItemState.value = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        val tracker = analyticsTracker
        // Adds the running span to elapsed: startedAt 1000, now 4000 and elapsed 500 give 3500.
        // The isRunning check keeps a second pause from counting the same span twice.
        if (tracker.playbackTimer.isRunning) {
            tracker.playbackTimer.elapsed =
                System.currentTimeMillis() - tracker.playbackTimer.startedAt + tracker.playbackTimer.elapsed
            tracker.playbackTimer.isRunning = false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val tracker = analyticsTracker
        // Only a stopped timer restarts, and elapsed is kept, so time accumulates across pauses
        // and resumes.
        if (!tracker.playbackTimer.isRunning) {
            tracker.playbackTimer.startedAt = System.currentTimeMillis()
            tracker.playbackTimer.isRunning = true
        }
    }

    companion object
}
