package com.lanvora.headlines.v2.features.landing.viewmodel

import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.models.configuration.ItemAction
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.core.utils.ConnectionTypeUtil
import com.lanvora.headlines.v2.core.utils.WorkersUtil
import com.lanvora.headlines.v2.data.network.utils.connectivity.NetworkMonitor
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository
import com.lanvora.headlines.v2.domain.model.repository.lockscreen.LockscreenVariantProviderRepository
import com.lanvora.headlines.v2.features.landing.model.models.ListItemModel
import com.lanvora.headlines.v2.features.landing.model.repository.AppLandingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/** What the landing view model does for a click or a player event. */
sealed interface LandingAction

data class LandingItemClick @JvmOverloads constructor(val itemAction: ItemAction, val title: String? = null) : LandingAction

data object ExoPlayerReleased : LandingAction

/** What the landing screen reports. */
sealed interface LandingViewEvent {
    data object OnRetry : LandingViewEvent

    data object OnMenuClick : LandingViewEvent

    data class CustomActions(val item: ListItemModel) : LandingViewEvent
}

sealed interface LandingSideEffect

/** The lock screen was turned on: the screen moves to it. */
data object MoveToLockscreen : LandingSideEffect

/** The topics were asked for (the "Personalise" item): the screen moves to them. */
data object MoveToTopics : LandingSideEffect

/** The settings were asked for (the settings item or the menu): the screen moves to them. */
data object MoveToSettings : LandingSideEffect

/**
 * The landing screen's state holder: loads the landing content from AppLandingRepository when the
 * container starts (an error state when it can't, retried when the network comes back), and maps
 * the screen's events to the flavour's actions.
 */
abstract class BaseLandingViewModel(
    initialState: LandingViewState,
    open val appLandingRepository: AppLandingRepository,
    open val appLandingEventsTracker: AppLandingEventsTracker,
    open val networkMonitor: NetworkMonitor,
    open val connectionTypeUtil: ConnectionTypeUtil,
    private val lockscreenVariantProvider: LockscreenVariantProviderRepository,
    open val configurationStateRepository: ConfigurationStateRepository,
    open val ioDispatcher: CoroutineDispatcher,
    open val workersUtil: WorkersUtil,
) : ViewModel(), ContainerHost<LandingViewState, LandingSideEffect> {

    override val container: Container<LandingViewState, LandingSideEffect> =
        container(initialState, buildSettings = OrbitContainerFactory::applyDefaultSettings) { initialize() }

    abstract fun handleAction(action: LandingAction)

    abstract suspend fun initMedia(videoUrl: String)

    open suspend fun initialize() {
        loadLanding()
    }

    fun onEvent(event: LandingViewEvent) {
        when (event) {
            LandingViewEvent.OnRetry -> intent { loadLanding() }
            LandingViewEvent.OnMenuClick -> handleAction(LandingItemClick(ItemAction.ACTION_SETTINGS))
            is LandingViewEvent.CustomActions ->
                event.item.itemAction?.let { handleAction(LandingItemClick(it, event.item.title)) }
        }
    }

    private suspend fun loadLanding(): Unit = subIntent {
        reduce { state.copy(shouldShowSplash = true, isErrorState = false, errorType = ErrorType.NOTHING) }
        when (val result = withContext(ioDispatcher) { appLandingRepository.getAppLanding() }) {
            is DomainResult.Success -> {
                reduce { state.copy(appLanding = result.value, shouldShowSplash = false) }
                appLandingEventsTracker.trackSettingsView()
                initMedia(result.value.videoUrl)
            }

            is DomainResult.Failure -> {
                val offline = connectionTypeUtil.getConnectionType() == ConnectionTypeUtil.NONE
                reduce {
                    state.copy(
                        shouldShowSplash = false,
                        isErrorState = true,
                        errorType = if (offline) ErrorType.NO_INTERNET_CONNECTION else ErrorType.GENERIC_ERROR,
                    )
                }
                // Without a connection the load is tried again once the network is back.
                if (offline) {
                    networkMonitor.isConnected.first { it }
                    loadLanding()
                }
            }
        }
    }
}
