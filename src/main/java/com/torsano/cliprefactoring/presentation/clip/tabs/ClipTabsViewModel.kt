/*
 * Holds the tabbed clip screen's state in one MutableStateFlow and keeps it current from several
 * streams: follow-category status, the clip feed for the key, and the clips mute state. On
 * creation it applies theme audio settings and loads the feed directly, after a refresh, or after
 * a search. It also watches whether the active clip is visible and playing. That watcher drives
 * updateAdProgress, which starts, adjusts or cancels a ProgressTicker for non-skippable clips and
 * listens to ad actions on ad clips. Once an action tap is recorded, no new ticker starts.
 * onCleared releases audio focus, the volume listener and ad tracking.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import android.media.AudioManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.cliprefactoring.data.repository.CategoryRepository
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.domain.providers.ClipActionProvider
import com.torsano.cliprefactoring.domain.providers.ClipTabsProvider
import com.torsano.cliprefactoring.domain.providers.VolumeChangeManager
import com.torsano.cliprefactoring.domain.usecase.clip.ClipActionUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipByKeyUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipCacheUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipCategoryUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFollowUseCase
import com.torsano.cliprefactoring.presentation.clip.single.PlaybackState
import com.torsano.cliprefactoring.presentation.clip.utils.AudioFocusManager
import com.torsano.data.ads.AdsConfig
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.audio.AudioContext
import com.torsano.domain.audio.AudioPlayer
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.settings.entities.NonSkippableAdsConfig
import com.torsano.domain.settings.search.SearchSettingsUseCase
import com.torsano.domain.settings.theme.ThemeSettingsRepository
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsManager
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.domain.usecases.settings.SettingsUseCase
import com.torsano.ui.UiThemeProvider
import com.torsano.ui.bottomsheet.WebViewPreloader
import com.torsano.ui.common.orFalse
import com.torsano.ui.common.orMinusOne
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.pager.PagerState
import com.torsano.ui.pager.ProgressState
import com.torsano.ui.pager.progress.sources.ProgressTicker
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * clipKey, searchInput, analyticsParams and clipAnalyticsManager are public because the category
 * tracking lambdas read them directly when sending events.
 */
class ClipTabsViewModel(
    private val startClipId: String,
    val clipKey: ClipKey,
    val searchInput: SearchInput?,
    private val isDefaultStart: Boolean,
    theme: UiTheme.Theme?,
    val analyticsParams: HashMap<String, Any?>,
    themeProvider: UiThemeProvider,
    private val storytellerDelegateProvider: AdsConfig,
    private val clipFeedUseCase: ClipFeedUseCase,
    private val clipByKeyUseCase: ClipByKeyUseCase,
    private val clipCategoryUseCase: ClipCategoryUseCase,
    private val clipActionUseCase: ClipActionUseCase,
    private val actionManager: ActionManager,
    private val clipActionProvider: ClipActionProvider,
    private val webViewPreloader: WebViewPreloader,
    val clipAnalyticsManager: ClipAnalyticsManager,
    private val clipAdsAnalyticsManager: ClipAdsAnalyticsManager,
    private val clipCacheUseCase: ClipCacheUseCase,
    private val clipFollowUseCase: ClipFollowUseCase,
    categoryRepository: CategoryRepository,
    themeSettings: ThemeSettingsRepository,
    private val globalMuteStateManager: AudioPlayer,
    private val volumeChangeManager: VolumeChangeManager,
    searchSettings: SearchSettingsUseCase,
    private val audioFocusManager: AudioFocusManager,
    settingsProvider: SettingsUseCase,
) : ViewModel(), ClipTabsProvider {


    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read once at construction. Its durationMillis becomes the ticker interval whenever tracking
     * starts, so later settings changes do not reach this instance.
     */
    private val nonSkippableAdsConfig: NonSkippableAdsConfig = settingsProvider.getSettings().nonSkippableAdsConfig

    /**
     * Seeded positionally: an explicit theme takes priority over the provider's theme. The mute
     * flag is read synchronously here and then kept current by the mute stream collected in init.
     */
    private val uiState = MutableStateFlow(
        ClipTabsUiState(
            true,
            false,
            false,
            null,
            null,
            theme ?: themeProvider.getTheme(),
            null,
            PagerState(),
            false,
            themeSettings.getSettingsTheme(),
            globalMuteStateManager.isMuted(AudioContext.CLIPS),
            FollowCategoryStatusModel(null),
            ClipKey.Type.Default,
            searchSettings.getSettings().isSearchEnabled,
            ProgressState(),
            false,
            null,
            null,
            null,
        )
    )
    
    private var hasStarted = false

    val uiStateFlow: StateFlow<ClipTabsUiState> = uiState.asStateFlow()

    /**
     * Holds the running feed collection so that each loadClip call can cancel the previous one
     * before starting its own.
     */
    private var loadClipJob: Job? = null

    private var releaseJob: Job? = null

    /**
     * Collects the current ad's action stream. It is cancelled whenever ad tracking is cancelled
     * or a new ticker starts.
     */
    private var adActionJob: Job? = null

    /**
     * Set by any ad action tap or by an action on a non-skippable clip, and never cleared in this
     * class, so once true it stops updateAdProgress from starting new tickers.
     */
    private var adActionTapped: Boolean = false

    /**
     * Non-null only while a non-skippable clip is being tracked. Its presence makes
     * updateAdProgress adjust the existing ticker instead of creating another.
     */
    private var adProgressController: ProgressTicker? = null

    init {
        // Apply the theme's audio settings to the clips mute state
        uiState.value.settingsTheme?.let { settingsTheme ->
            val isMuted =
                audioFocusManager.audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT || audioFocusManager.audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE
            // The device counts as muted in silent or vibrate ringer mode, and that flag is passed
            // along with the theme's start, respect and persist mute preferences.
            globalMuteStateManager.applySettings(
                AudioContext.CLIPS,
                settingsTheme.startMuted,
                settingsTheme.respectDeviceMute,
                settingsTheme.persistMuteState,
                isMuted
            )
        }

        val categoryFlow = categoryRepository.observeFollowCategoryStatus()
        // distinctUntilChanged skips repeated equal statuses so the state is not recopied. The
        // collection lasts as long as viewModelScope.
        categoryFlow.distinctUntilChanged().onEach { data ->
            uiState.update { current ->
                current.copy(category = data)
            }
        }.launchIn(viewModelScope)

        // Chooses the first load. Without search input, a default start awaits a feed refresh and
        // then loads with the key's cursor, while any other start loads at once with the cursor
        // cleared. With search input, the search is awaited first and the cursor is kept.
        if (searchInput == null) {
            if (isDefaultStart) {
                viewModelScope.launch {
                    clipFeedUseCase.refresh(clipKey)
                    loadClip(shouldReset = false)
                }
            } else {
                loadClip(shouldReset = true)
            }
        } else {
            viewModelScope.launch {
                clipFeedUseCase.search(searchInput)
                loadClip(shouldReset = false)
            }

        }

        viewModelScope.launch {
            // The mapped flag changes only when the active, not-paused, same-clip condition flips,
            // so updateAdProgress runs on visibility and playback changes plus once for the
            // initial value. Progress ticks copy new progress into the state each interval but
            // leave this flag unchanged, so they do not rerun it.
            uiStateFlow.map { state ->
                state.isActive && state.playbackState != PlaybackState.PAUSED && state.activeClipId == state.playingClipId
            }.distinctUntilChanged().collect {
                updateAdProgress()
            }
        }
        val clipMuteFlow = globalMuteStateManager.muteState(AudioContext.CLIPS)

        // Keeps isMuted in step with the shared clips mute stream, including any change
        // applySettings made above.
        clipMuteFlow.onEach { isMuting ->
            uiState.update { it.copy(isMuted = isMuting) }

        }.launchIn(viewModelScope)

    }

    /**
     * Cancels releaseJob, detaches the volume listener and stops ad tracking along with releasing
     * audio focus, so no ticker or ad-action collection outlives the view model.
     */
    public override fun onCleared() {
        audioFocusManager.abandonAudioFocus()
        releaseJob?.cancel()
        releaseJob = null
        volumeChangeManager.listener = null
        cancelAdTracking()
    }

    /**
     * Looks up the cached feed for this key under the current clip type rather than the key's own
     * type. A missing feed or position falls back through orMinusOne.
     */
    fun getClipFeedPosition(): Int {
        val findPair = clipCacheUseCase.getClipFeed(clipKey.copy(type = uiStateFlow.value.clipType))
        return findPair?.position.orMinusOne
    }

    /**
     * Ad clips ignore the action completely. For a non-skippable clip, the tap is recorded and
     * tracking stops before the action is handled in viewModelScope.
     */
    fun performAction(activity: Activity, action: Action) {
        if (uiStateFlow.value.clip?.isAd == true) return
        if (uiStateFlow.value.clip?.isNonSkippable == true) {
            adActionTapped = true
            cancelAdTracking()
        }
        viewModelScope.launch {
            actionManager.handleAction(activity, action)
        }
    }

    /**
     * Returns without loading for an empty key id. When shouldReset is true, the load uses a null
     * cursor; otherwise it uses the key's own cursor. Each emitted result replaces clipFeed in the
     * state.
     */
    fun loadClip(shouldReset: Boolean) {
        if (clipKey.id.isEmpty()) {
            return
        }
        loadClipJob?.cancel()
        val key = if (shouldReset) clipKey.copy(cursor = null) else clipKey
        loadClipJob = clipByKeyUseCase(key)
            .onEach { data ->
                uiState.update { cur ->
                    cur.copy(clipFeed = data)
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Pause and resume toggle a running ticker without cancelling it, and do nothing when no
     * ticker exists. Either action-button tap marks the ad as tapped and cancels tracking for
     * good. Other actions are ignored.
     */
    private fun handleAdAction(storytellerAction: StorytellerGamAdAction) {
        when (storytellerAction) {
            is StorytellerGamAdAction.NativeAdPaused -> {
                adProgressController?.let { viewModel ->
                    viewModel.isRunning = false
                    viewModel.isActive.value = false
                }
            }

            is StorytellerGamAdAction.NativeAdResumed -> {
                adProgressController?.let { viewModel ->
                    viewModel.isRunning = true
                    viewModel.isActive.value = true
                }
            }

            is StorytellerGamAdAction.NativeAdActionButtonTapped -> {
                adActionTapped = true
                cancelAdTracking()
            }

            is StorytellerGamAdAction.BannerAdActionButtonTapped -> {
                adActionTapped = true
                cancelAdTracking()
            }

            else -> {
            }
        }

    }

    /**
     * The ticker's jobs are stopped, its listener is detached and progress is reset only when a
     * ticker exists. The ad action job is cancelled either way, so repeated calls leave the same
     * end state.
     */
    fun cancelAdTracking() {
        adProgressController?.let { vm ->
            vm.tickerJob.cancel()
            vm.completionJob.cancel()
            vm.listener = null
            adProgressController = null
            uiState.update { current ->
                current.copy(
                    progress = ProgressState(false, 0f, 0, false)
                )
            }
        }
        adActionJob?.cancel()
        adActionJob = null
    }

    /**
     * Passes the theme's play-when-silent flag, false when there is no theme, and the current
     * music stream volume to the mute manager.
     */
    fun canPlayAudio(): Boolean {
        val audioContext = AudioContext.CLIPS
        return globalMuteStateManager.canPlayAudio(
            audioContext,
            uiState.value.settingsTheme?.playAudioWhenSilent.orFalse,
            audioFocusManager.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        )

    }

    /**
     * Tracking applies only to a non-skippable clip that is the active, visible one. With an
     * existing ticker, it mirrors playback into the ticker or cancels it. Otherwise a new ticker
     * starts only if the clip is also playing and no tap is recorded. Example: a tracked clip that
     * gets paused keeps its ticker with isRunning false, but if another clip becomes active,
     * shouldTrack is false and tracking is cancelled.
     */
    fun updateAdProgress() {
        val state = uiStateFlow.value
        val clip = state.clip ?: return
        val isVisibleNow = state.isActive && state.activeClipId == clip.id
        // A null playback state counts as not playing here, unlike in the watcher in init, which
        // only excludes PAUSED.
        val isPlaying =
            state.playbackState != null && state.playbackState != PlaybackState.PAUSED && state.playingClipId == clip.id
        val shouldTrack = clip.isNonSkippable && isVisibleNow
        adProgressController?.let { vm ->
            if (shouldTrack) {
                vm.isRunning = isPlaying
                vm.isActive.value = isPlaying
            } else {
                cancelAdTracking()
            }
            return
        }
        if (shouldTrack && isPlaying && !adActionTapped) {
            // Start ad progress tracking
            val duration = nonSkippableAdsConfig.durationMillis
            val newProgressCoroutine = ProgressTicker(viewModelScope).apply {
                intervalMillis = duration
                isRunning = true
                isActive.value = true
                listener = { progress ->
                    uiState.update {
                        it.copy(
                            progress = progress
                        )
                    }
                }
            }

            adProgressController = newProgressCoroutine
            // Any earlier ad action collection is dropped before this clip's own is attached.
            adActionJob?.cancel()
            adActionJob = null

            // Only ad clips listen for ad actions, and a banner ad takes priority over a native ad
            // when both are present.
            if (clip.isAd) {
                if (clip.standardAds?.bannerAd != null) {
                    val storytellerAdsInternal = clip.standardAds?.bannerAd
                    adActionJob =
                        storytellerAdsInternal?.onAdAction?.onEach { action -> handleAdAction(action) }
                            ?.launchIn(viewModelScope)
                    return
                } else if (clip.standardAds?.nativeAd != null) {
                    val storytellerGamInternal = clip.standardAds?.nativeAd
                    adActionJob =
                        storytellerGamInternal?.onAdAction?.onEach { action -> handleAdAction(action) }
                            ?.launchIn(viewModelScope)
                }
            }
        }
    }
}
