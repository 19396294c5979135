/*
 * The carousel lock screen's Orbit container: state lives in CarouselLockScreenViewState, and
 * one-off events are sent as LockScreenSideEffects, including the three declared above. At init an
 * intent loads the session count before calling container(). UI input arrives through onAction and
 * the web-view callbacks, and each maps to a reduce or a side effect inside intent. Notification
 * and red-dot flows are collected in viewModelScope and fed back through intent. The preference
 * properties read and write the lockscreen preferences directly. The refreshContents function
 * turns a fetch result into items or an error state.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.lanvora.headlines.v2.core.utils.model.OnboardingUtil
import com.lanvora.headlines.v2.data.cache.datasource.CacheSessionDataSource
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.data.network.utils.connectivity.NetworkMonitor
import com.lanvora.headlines.v2.features.inappreview.InAppReviewLoveDialogManager
import com.lanvora.headlines.v2.features.inappreview.analytics.InAppReviewLoveDialogTracker
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.InstructionDialogModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemCustomizeTopics
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemKebabMenu
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemNothing
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemNotifications
import com.lanvora.headlines.v2.features.lockscreen.model.repository.contents.googleads.GoogleNativeAdWrapper
import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.DynamicStatusBarNotificationsUtil
import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.StatusBarNotificationsListener
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import com.lanvora.headlines.v2.core.domain.DomainResult
import androidx.compose.runtime.MutableState
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.data.network.utils.SnackBarMsgState
import com.lanvora.headlines.v2.core.utils.LocationPermissionProvider
import com.lanvora.headlines.v2.data.cache.datasource.CacheLockscreenPreferencesDataSource
import com.lanvora.headlines.v2.domain.model.repository.ChipsRepository
import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository
import com.lanvora.headlines.v2.features.lockscreen.model.repository.contents.LockscreenContentsRepository
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import com.lanvora.lib.ads.AdComponentProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

/** Hide the web view shown over the lock screen. */
data object CloseWebView : LockScreenSideEffects

/** Unlock, then open [uri] in the app that handles it. */
data class OpenUriWithSuitableApp(val uri: String) : LockScreenSideEffects

/** Move the carousel to the page at [index]. */
data class ScrollToCarouselItem(val index: Int) : LockScreenSideEffects

/** The carousel lock screen's state and side effects, as its screen reads them. */
class CarouselLockScreenStateHolder(
    val state: StateFlow<CarouselLockScreenViewState>,
    val sideEffects: Flow<LockScreenSideEffects>,
)

/**
 * Most dependencies are public vals, and the startup steps in this package reach them through the
 * view model.
 */
@HiltViewModel
class CarouselLockScreenViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val configurationRepository: LockscreenConfigurationRepository,
    val chipsRepository: ChipsRepository,
    val contentsRepository: LockscreenContentsRepository,
    val locationPermissionProvider: LocationPermissionProvider,
    private val lockscreenPreferences: CacheLockscreenPreferencesDataSource,
    val screenInteractionStore: ScreenInteractionStore,
    val onboardingUtil: OnboardingUtil,
    val settingsPreferences: CacheSettingsPreferencesDataSource,
    val appUpdateManager: AppUpdateManager,
    val networkMonitor: NetworkMonitor,
    val googleNativeAdWrapper: GoogleNativeAdWrapper,
    val inAppReviewLoveDialogManager: InAppReviewLoveDialogManager,
    val inAppReviewTracker: InAppReviewLoveDialogTracker,
    private val sessionDataSource: CacheSessionDataSource,
    private val statusBarNotificationsListener: StatusBarNotificationsListener,
    private val dynamicStatusBarNotificationsUtil: DynamicStatusBarNotificationsUtil,
    val adComponentProvider: AdComponentProvider,
) : ViewModel(), ContainerHost<CarouselLockScreenViewState, LockScreenSideEffects> {

    /**
     * The dialog strings are read from the context when the view model is constructed. inAppUpdate
     * starts at its default and is filled only when the update check finds an update.
     */
    override val container = container<CarouselLockScreenViewState, LockScreenSideEffects>(
        // The articles are fetched as soon as the refresh observer starts. The kebab menu offers
        // the topics, how to give notification access, and the settings.
        initialState = CarouselLockScreenViewState(
            isRefreshing = true,
            kebabMenu = listOf(ItemCustomizeTopics, ItemNotifications, ItemKebabMenu),
            instructionDialog = InstructionDialogModel(
                context.getString(R.string.lockscreen_notifications_dialog_title),
                context.getString(R.string.lockscreen_notifications_dialog_message),
                context.getString(R.string.lockscreen_notifications_dialog_button),
                context.getString(R.string.lockscreen_notifications_dialog_dismiss),
            ),
        ),
        buildSettings = OrbitContainerFactory::applyDefaultSettings,
    )

    /**
     * Both flows come from the one container, so the holder reflects every reduce and every posted
     * effect.
     */
    val stateHolder = CarouselLockScreenStateHolder(container.stateFlow, container.sideEffectFlow)

    /** The same holder as [stateHolder], under the name the side-effect collector reads. */
    val state: CarouselLockScreenStateHolder
        get() = stateHolder

    /**
     * The getter and setter go straight to the lockscreen preferences. No state field is updated
     * by the setter.
     */
    var schedulableNotificationEnabledPreference: Boolean
        get() = lockscreenPreferences.schedulableNotificationEnabled
        set(value) {
            lockscreenPreferences.schedulableNotificationEnabled = value
        }

    /**
     * Setting this does not change isDeviceHealthNotificationEnabled in the state, which keeps its
     * own value.
     */
    var deviceHealthNotificationEnabledPreference: Boolean
        get() = lockscreenPreferences.deviceHealthNotificationEnabled
        set(value) {
            lockscreenPreferences.deviceHealthNotificationEnabled = value
        }

    var areUserLocationNotificationAlertParametersPrepared: Boolean
        get() = lockscreenPreferences.userLocationNotificationAlertParametersPrepared
        set(value) {
            lockscreenPreferences.userLocationNotificationAlertParametersPrepared = value
        }

    /** The sessions the user has had, as loaded before the startup intents run. */
    var sessionCount = 0
        /**
         * Only the init intent writes this.
         */
        private set

    /** Whether the kebab menu was opened since its red dot showed. */
    val kebabRedDotSeen: StateFlow<Boolean>
        get() = lockscreenPreferences.kebabRedDotSeen

    init {
        intent {
            // The count is read before container() is called, so anything started from there sees
            // the loaded value instead of 0.
            sessionCount = sessionDataSource.getSessionData().sessionCount
            container()
        }
    }

    /** The status bar's notifications as icons on the lock screen, while the app has notification access. */
    fun observeNotificationSettings() {
        // Each call launches its own collector in viewModelScope, which ends when the view model
        // is cleared.
        viewModelScope.launch {
            statusBarNotificationsListener.notifications.collect { notifications ->
                val hasAccess = statusBarNotificationsListener.isListenerEnabled
                // Notifications without an icon are dropped from the icons, but the unread flag
                // uses the full list. For example, three notifications with one iconless one give
                // two icons and hasUnreadNotifications true. Access is read from the listener on
                // every emission and sets both access flags.
                val icons = dynamicStatusBarNotificationsUtil.getNotificationIcons(notifications).filterNotNull()
                // This collector runs outside any Syntax scope, so each update is wrapped in its
                // own intent to reduce.
                intent {
                    reduce {
                        state.copy(
                            isNotificationAccessGranted = hasAccess,
                            isDynamicNotificationsEnabled = hasAccess,
                            hasUnreadNotifications = notifications.isNotEmpty(),
                            notifications = icons,
                        )
                    }
                }
            }
        }
    }

    /** Keeps the kebab menu's red dot as the stored flag changes after the start. */
    fun observeKebabRedDot() {
        viewModelScope.launch {
            // A StateFlow hands its current value to each new collector. drop(1) skips it because
            // observeKebabRedDotState has already applied the start value. For example, if the
            // stored value is false at start, it is skipped; when the user opens the menu and it
            // becomes true, showKebabRedDot turns false.
            kebabRedDotSeen.drop(1).collect { seen -> intent { reduce { state.copy(showKebabRedDot = !seen) } } }
        }
    }

    fun onAction(action: LockScreenAction) {
        // Each action runs in its own intent. Actions that only log change neither the state nor
        // the side effects.
        intent {
            when (action) {
                // Unlock and UnlockAction post the same effect, carrying the unlock type they were
                // given.
                LockScreenAction.Dismiss -> postSideEffect(LockScreenSideEffects.Dismiss)
                is LockScreenAction.Unlock -> postSideEffect(LockScreenSideEffects.Unlock(action.unlockType))
                is LockScreenAction.UnlockAction -> postSideEffect(LockScreenSideEffects.Unlock(action.unlockType))
                is LockScreenAction.OpenInBrowser -> postSideEffect(LockScreenSideEffects.OpenLinkInBrowser(action.url))
                is LockScreenAction.PagerScrolled -> Timber.d("Carousel scrolled from ${action.fromPage} to ${action.toPage}")
                is LockScreenAction.VisibleLockscreenItems -> Timber.d("Carousel pages on screen: ${action.visibleItems}")
                is LockScreenAction.SensorStateChanged ->
                    Timber.d("Covered: ${action.isNear}, in a pocket: ${action.isInPocket}")

                // Without notification access the button first shows how to give it.
                CarouselLockScreenAction.NotificationsClicked ->
                    postSideEffect(LockScreenSideEffects.OpenNotifications(!state.isNotificationAccessGranted))

                is CarouselLockScreenAction.KebabMenuItemClicked -> when (action.item) {
                    ItemCustomizeTopics -> postSideEffect(LockScreenSideEffects.OpenCustomizeTopics)
                    ItemNotifications -> postSideEffect(LockScreenSideEffects.OpenNotificationDialog)
                    // An empty action opens the app's own settings.
                    ItemKebabMenu -> postSideEffect(LockScreenSideEffects.OpenSettings(""))
                    // The no-op entry posts nothing.
                    ItemNothing -> Unit
                }

                CarouselLockScreenAction.NotificationDialogConfirmed -> postSideEffect(LockScreenSideEffects.OpenNotificationSettings)
                CarouselLockScreenAction.NotificationDialogDismissed -> postSideEffect(LockScreenSideEffects.CloseNotificationDialog)
                CarouselLockScreenAction.InAppUpdateNowClicked -> postSideEffect(LockScreenSideEffects.OnInAppUpdateNow)
                CarouselLockScreenAction.InAppUpdateLaterClicked -> postSideEffect(LockScreenSideEffects.OnInAppUpdateLater)

                // Yes asks for a Play Store review once the device is unlocked; no asks for feedback.
                LockScreenAction.InAppReviewDialogPositiveAction -> {
                    // The dialog flag is cleared before the effect is posted, on both the positive
                    // and the negative path.
                    reduce { state.copy(showInAppReviewDialog = false) }
                    postSideEffect(LockScreenSideEffects.UnlockForPlayStoreReview)
                }

                LockScreenAction.InAppReviewDialogNegativeAction -> {
                    reduce { state.copy(showInAppReviewDialog = false) }
                    postSideEffect(LockScreenSideEffects.FeedbackSurvey)
                }
            }
        }
    }

    /** Keeps the web view's data on the page it navigated to. */
    fun onWebViewNavigated(webViewData: MutableState<WebViewData?>, url: String, canGoBack: Boolean) {
        Timber.d("Web view at $url, can go back: $canGoBack")
        // copy keeps the other fields. When no web-view data is held, the value stays null and the
        // URL is not recorded. canGoBack is only logged.
        webViewData.value = webViewData.value?.copy(url = url)
    }

    fun onWebPageStarted(url: String) {
        Timber.d("Web page started: $url")
    }

    fun onWebPageFinished(url: String) {
        // A finished page resets the snack bar to its default state. For example, an error shown
        // by onWebViewError is cleared once a later page load finishes.
        intent { reduce { state.copy(snackBarMsgState = SnackBarMsgState()) } }
        Timber.d("Web page finished: $url")
    }

    fun onWebViewLoadingChanged(isLoading: Boolean) {
        Timber.d("Web view loading: $isLoading")
    }

    /** Shows the page's error in the web view's snack bar. */
    fun onWebViewError(error: String?) {
        // A null error gets the fixed fallback message.
        intent { reduce { state.copy(snackBarMsgState = SnackBarMsgState(error ?: "The page could not be loaded")) } }
    }

    fun onWebViewClosed() {
        // Closing and dismissing post the same CloseWebView effect.
        intent { postSideEffect(CloseWebView) }
    }

    fun onWebViewDismissed() {
        intent { postSideEffect(CloseWebView) }
    }

    /** Records whether the app may post notifications, as it is when this runs. */
    suspend fun observeNotificationPermissionState(syntax: Syntax<CarouselLockScreenViewState, LockScreenSideEffects>) {
        // The permission is read once per call. A change made later in the system settings is seen
        // only when this runs again.
        val granted = NotificationManagerCompat.from(context).areNotificationsEnabled()
        syntax.reduce { state.copy(isNotificationPermissionGranted = granted) }
    }

    companion object {
        /** The state with [error] set and refreshing ended. */
        @JvmStatic
        fun withError(
            context: IntentContext<CarouselLockScreenViewState>,
            error: LockscreenError,
        ): CarouselLockScreenViewState = context.state.copy(errorState = error, isRefreshing = false)
    }
}

/**
 * Fetches the carousel's articles. A failure with nothing shown yet is the offline error; with
 * articles already shown they stay, under the partial-content error.
 */
internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.refreshContents(
    viewModel: CarouselLockScreenViewModel,
) {
    // On success the list is replaced as a whole, the content is marked ready, and any earlier
    // error is cleared.
    when (val result = viewModel.contentsRepository.fetchContents()) {
        is DomainResult.Success -> reduce {
            state.copy(
                lockScreenItems = result.value,
                isContentReady = true,
                isRefreshing = false,
                errorState = LockscreenError.NOTHING,
            )
        }

        is DomainResult.Failure -> {
            Timber.e(result.error, "Couldn't fetch lock screen contents")
            reduce {
                // For example, if the first fetch fails while the items are still null, the error
                // is OFFLINE. If a later fetch fails after five items loaded, the error is
                // PARTIAL_CONTENT and the five items stay. A failure after a successful empty list
                // also gives OFFLINE, because isNullOrEmpty treats empty like null.
                CarouselLockScreenViewModel.withError(
                    this,
                    if (state.lockScreenItems.isNullOrEmpty()) LockscreenError.OFFLINE else LockscreenError.PARTIAL_CONTENT,
                )
            }
        }
    }
}
