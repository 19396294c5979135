package com.lanvora.headlines.v2.activities

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvora.headlines.v2.base.analytics.ConfigPropertyLogger
import com.lanvora.headlines.v2.base.analytics.NotificationEventsTracker
import com.lanvora.headlines.v2.base.model.repository.MainConfigurationRepository
import com.lanvora.headlines.v2.base.model.variants.LockScreenVariantModel
import com.lanvora.headlines.v2.core.utils.AppInfoUtil
import com.lanvora.headlines.v2.core.utils.LockScreenStateUtil
import com.lanvora.headlines.v2.core.utils.WallpaperUtil
import com.lanvora.headlines.v2.core.utils.WorkersUtil
import com.lanvora.headlines.v2.data.cache.datasource.CacheSessionDataSource
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.domain.model.repository.lockscreen.CustomizationOverlayVisibilityRepository
import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.model.UngroupedTopicsStyle
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The state of the main screen: the start destination (the lock screen once it is on, else the
 * landing screen), the lock-screen variant, and the deep link the activity was opened with.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: MainConfigurationRepository,
    private val lockScreenStateUtil: LockScreenStateUtil,
    private val notificationEventsTracker: NotificationEventsTracker,
    private val lockscreenConfigRepository: LockscreenConfigurationRepository,
    private val configPropertyLogger: ConfigPropertyLogger,
    private val lockScreenVariantModel: LockScreenVariantModel,
    private val wallpaperUtil: WallpaperUtil,
    private val appInfoUtil: AppInfoUtil,
    private val workersUtil: WorkersUtil,
    private val customizationOverlayVisibilityRepository: CustomizationOverlayVisibilityRepository,
    private val sessionDataSource: CacheSessionDataSource,
) : ViewModel() {

    private val _viewState = MutableStateFlow<MainActivityViewState?>(null)
    val viewState: StateFlow<MainActivityViewState?> = _viewState

    private val _sideEffects = Channel<MainActivitySideEffects>(Channel.BUFFERED)
    val sideEffects = _sideEffects.receiveAsFlow()

    init {
        // The lock screen's layout variant follows the configuration this fetch stores.
        viewModelScope.launch { lockscreenConfigRepository.fetchLockscreenConfiguration() }
        viewModelScope.launch {
            val isOnboardingCompleted = repository.isOnboardingCompleted()
            combine(
                repository.isLockscreenEnabled(),
                lockScreenVariantModel.variant,
                lockscreenConfigRepository.observeConfiguration(),
            ) { enabled, variant, configuration ->
                Triple(enabled, variant, configuration)
            }.collect { (enabled, variant, configuration) ->
                configPropertyLogger.logLockscreenVariant(variant)
                // The discovery page beside the modular lock screens follows the configuration.
                val isPlusOneEnabled = configuration?.isPlusOneEnabled == true
                val isSwipeToPlusOneEnabled = configuration?.isSwipeToPlusOneEnabled == true
                _viewState.update { current ->
                    current?.copy(
                        isSetShowWhenLocked = enabled,
                        lockscreenVariant = variant,
                        ungroupedTopicsStyle = if (variant.isModular()) UngroupedTopicsStyle.DARK_STYLE else UngroupedTopicsStyle.LIGHT_STYLE,
                        isPlusOneEnabled = isPlusOneEnabled,
                        isSwipeToPlusOneEnabled = isSwipeToPlusOneEnabled,
                    )
                        ?: MainActivityViewState(
                            // The start destination is fixed once; later changes navigate instead.
                            startDestination = if (enabled) NavRoute.LockScreen.route else NavRoute.AppLanding.route,
                            refreshContentKey = null,
                            deepLinkIntent = null,
                            lockscreenVariant = variant,
                            isOnBoardingCompleted = isOnboardingCompleted,
                            isSetShowWhenLocked = enabled,
                            isReadWallpaperAllowed = wallpaperUtil.isReadWallpaperAllowed(),
                            ungroupedTopicsStyle = if (variant.isModular()) UngroupedTopicsStyle.DARK_STYLE else UngroupedTopicsStyle.LIGHT_STYLE,
                            appFlavour = appInfoUtil.flavour,
                            isPlusOneEnabled = isPlusOneEnabled,
                            isSwipeToPlusOneEnabled = isSwipeToPlusOneEnabled,
                        )
                }
            }
        }
    }

    /**
     * An intent the activity received: a web address opens in the browser, an app deep link is
     * kept for the nav graph to open. The lock-screen launch names only the activity (no action,
     * unlike the home screen's tap): with the lock screen on, a new refresh key brings it back.
     */
    fun onNewIntent(intent: Intent) {
        val data = intent.data
        if (data == null) {
            if (intent.action == null) {
                _viewState.update { if (it?.isSetShowWhenLocked == true) it.copy(refreshContentKey = UUID.randomUUID().toString()) else it }
            }
            return
        }
        if (data.scheme == "http" || data.scheme == "https") {
            viewModelScope.launch { _sideEffects.send(OpenInBrowser(data.toString())) }
        } else {
            _viewState.update { it?.copy(deepLinkIntent = intent) }
        }
    }

    /** The deep link was opened; it is not opened again on recomposition. */
    fun onDeepLinkHandled() {
        _viewState.update { it?.copy(deepLinkIntent = null) }
    }

    /**
     * The lock screen is shown again: a customization overlay left open is closed, and the session
     * is counted (the review dialog's eligibility reads the count).
     */
    fun onLockscreenShown() {
        customizationOverlayVisibilityRepository.setVisible(false)
        viewModelScope.launch { sessionDataSource.incrementSessionCount() }
    }

    private fun LayoutVariantModel.isModular() =
        this == LayoutVariantModel.MODULAR_BLOCK_BOTTOM || this == LayoutVariantModel.MODULAR_CARD_BOTTOM
}
