/*
 * Drives the custom landing screen by turning landing actions into tracked clicks and one-off
 * navigation side effects, and by managing the video player held in the screen state. Item clicks
 * enter handleAction, which dispatches on the item's action, logs the click with a resolved title
 * through the events tracker, then posts a move to topics, settings or lockscreen. initMedia
 * builds a player only when the state holds none, stores it through reduce and then waits a fixed
 * pause; an ExoPlayerReleased action clears it so a later initMedia call can build a new one.
 */
package com.lanvora.headlines.v2.features.landing.viewmodel.customLanding

import android.os.Build
import com.lanvora.headlines.v2.core.models.configuration.ItemAction
import com.lanvora.headlines.v2.core.utils.AppInfoUtil
import com.lanvora.headlines.v2.core.utils.ConnectionTypeUtil
import com.lanvora.headlines.v2.core.utils.LockScreenStateUtil
import com.lanvora.headlines.v2.core.utils.WorkersUtil
import com.lanvora.headlines.v2.data.network.utils.connectivity.NetworkMonitor
import com.lanvora.headlines.v2.di.modules.IoDispatcher
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository
import com.lanvora.headlines.v2.domain.model.repository.lockscreen.LockscreenVariantProviderRepository
import com.lanvora.headlines.v2.features.landing.model.ExoPlayerFactory
import com.lanvora.headlines.v2.features.landing.model.repository.AppLandingRepository
import com.lanvora.headlines.v2.features.landing.viewmodel.AppLandingEventsTracker
import com.lanvora.headlines.v2.features.landing.viewmodel.BaseLandingViewModel
import com.lanvora.headlines.v2.features.landing.viewmodel.ExoPlayerReleased
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingAction
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingItemClick
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingViewState
import com.lanvora.headlines.v2.features.landing.viewmodel.MoveToLockscreen
import com.lanvora.headlines.v2.features.landing.viewmodel.MoveToSettings
import com.lanvora.headlines.v2.features.landing.viewmodel.MoveToTopics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * The initial state's flag comes from the running SDK: on API level 34 it is true, while on 35
 * (VANILLA_ICE_CREAM) or higher it is false.
 */
@HiltViewModel
class CustomLandingViewModel @Inject constructor(
    override val appLandingRepository: AppLandingRepository,
    override val appLandingEventsTracker: AppLandingEventsTracker,
    appInfoUtil: AppInfoUtil,
    private val lockScreenStateUtil: LockScreenStateUtil,
    override val networkMonitor: NetworkMonitor,
    override val connectionTypeUtil: ConnectionTypeUtil,
    private val exoPlayerFactory: ExoPlayerFactory,
    val lockscreenVariantProvider: LockscreenVariantProviderRepository,
    override val workersUtil: WorkersUtil,
    override val configurationStateRepository: ConfigurationStateRepository,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher
) : BaseLandingViewModel(
    initialState = LandingViewState(Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM),
    appLandingRepository = appLandingRepository,
    appLandingEventsTracker = appLandingEventsTracker,
    networkMonitor = networkMonitor,
    connectionTypeUtil = connectionTypeUtil,
    lockscreenVariantProvider = lockscreenVariantProvider,
    configurationStateRepository = configurationStateRepository,
    ioDispatcher = ioDispatcher,
    workersUtil = workersUtil
) {

    // Init your custom initializers here.
    override suspend fun initialize() {
        // The base class setup runs first, so any step added after this line sees its results.
        super.initialize()
    }

    /**
     * Only LandingItemClick and ExoPlayerReleased are handled here, each in its own intent block.
     */
    override fun handleAction(action: LandingAction) {
        // Item actions other than topics, settings and lockscreen reach the else branch and
        // produce neither tracking nor navigation.
        when (action) {
            is LandingItemClick -> {
                val itemAction = action.itemAction
                val title = action.title
                intent {
                    when (itemAction) {
                        ItemAction.ACTION_TOPICS -> onPersonalizeTopicsClick(itemAction, title)
                        ItemAction.ACTION_SETTINGS -> onSettingsClick(itemAction, title)
                        ItemAction.ACTION_LOCKSCREEN -> intent {
                            // If the lockscreen is already enabled, running workers are cancelled
                            // before it is set enabled again; the check reads the current value at
                            // the time of the click.
                            if (lockscreenVariantProvider.isLockscreenEnabled().value)
                                workersUtil.cancelWorkers()
                            lockScreenStateUtil.setLockScreenEnabled(true)
                            // The click is tracked before MoveToLockscreen is posted, the same
                            // order the topics and settings handlers use.
                            appLandingEventsTracker.trackItemActionClick(
                                itemAction,
                                resolveTitle(title, itemAction)
                            )
                            postSideEffect(MoveToLockscreen)
                        }

                        else -> Unit
                    }
                }
            }

            is ExoPlayerReleased -> {
                // Clearing the player here is what lets initMedia pass its null check and create a
                // fresh player next time.
                intent {
                    // After the player is released, state no longer holds it.
                    reduce { state.copy(exoPlayer = null) }
                }
            }
        }
    }

    /** Tracks the click, then the screen moves to the topics. */
    private fun onPersonalizeTopicsClick(itemAction: ItemAction, title: String?) {
        intent {
            appLandingEventsTracker.trackItemActionClick(itemAction, resolveTitle(title, itemAction))
            postSideEffect(MoveToTopics)
        }
    }

    /** Tracks the click, then the screen moves to the settings. */
    private fun onSettingsClick(itemAction: ItemAction, title: String?) {
        intent {
            appLandingEventsTracker.trackItemActionClick(itemAction, resolveTitle(title, itemAction))
            postSideEffect(MoveToSettings)
        }
    }

    // Falls back to a default tracking title for the action when none is given.
    private fun resolveTitle(title: String?, itemAction: ItemAction): String =
        title ?: when (itemAction) {
            // For example, a settings click with a null title is tracked as settings, but any
            // non-null title, even an empty one, is used unchanged; actions outside these three
            // map to an empty string.
            ItemAction.ACTION_SETTINGS -> "settings"
            ItemAction.ACTION_TOPICS -> "customize"
            ItemAction.ACTION_LOCKSCREEN -> "explore"
            else -> ""
        }

    override suspend fun initMedia(videoUrl: String) {
        subIntent {
            Timber.tag("LandingViewModel").d("start - init media")
            // A player already in state means media is set up, so returning early stops a repeat
            // call from creating a second player.
            if (state.exoPlayer != null)
                return@subIntent

            val exoPlayer = exoPlayerFactory.createPlayer(videoUrl)

            // LandingPlayerFunction is built with the new player and 0, applied to the reduce
            // context, and its result is cast to LandingViewState to become the new state.
            reduce { LandingPlayerFunction(exoPlayer, 0)(this) as LandingViewState }

            // With EXTRA_DELAY_FOR_MEDIA_TO_PLAY at 1000, initMedia does not return and the end
            // log is not written until at least one second after the player is stored.
            delay(EXTRA_DELAY_FOR_MEDIA_TO_PLAY)

            Timber.tag("LandingViewModel").d("end - init media")
        }
    }

    companion object {

        // Wait after setting up the player before init media ends, in milliseconds
        const val EXTRA_DELAY_FOR_MEDIA_TO_PLAY = 1000L
    }
}
