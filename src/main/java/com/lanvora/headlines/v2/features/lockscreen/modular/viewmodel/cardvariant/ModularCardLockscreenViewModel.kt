/*
 * Drives the card lock screen as an Orbit container whose state is read from the repositories and
 * whose side effects are carried out by the screen's host. The init block starts separate intents.
 * One collects the cached groups into cards, one fetches fresh items, and the others load the app
 * name, notification icons, the love dialog and the unlock type. Each of them reduces its own part
 * of the state. Afterwards the views send every click to onAction. onAction either reduces the
 * state, as for the flashlight or saved customization, or posts a side effect such as an unlock, a
 * deep link or a scroll.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.models.configuration.ItemAction
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.core.utils.AppInfoUtil
import com.lanvora.headlines.v2.core.utils.CameraStateUtil
import com.lanvora.headlines.v2.data.cache.StringResolver
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentTypeFilter
import com.lanvora.headlines.v2.domain.model.models.modular.BackendContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.ContentItemModel
import com.lanvora.headlines.v2.domain.model.utils.ProviderAddOnTrackerUtil
import com.lanvora.headlines.v2.features.inappreview.analytics.InAppReviewLoveDialogTracker
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.utils.FlashUtil
import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.DynamicStatusBarNotificationsUtil
import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.StatusBarNotificationsListener
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut
import com.lanvora.lib.ads.attribution.AttributionHandler
import org.orbitmvi.orbit.syntax.Syntax
import com.lanvora.headlines.v2.domain.model.models.modular.FeedTaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.repository.modular.ModularRepository
import com.lanvora.headlines.v2.domain.model.repository.modular.lockscreen.cardvariant.ModularCardLockscreenRepository
import com.lanvora.headlines.v2.features.inappreview.InAppReviewLoveDialogManager
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ActionItem
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ActionItemType
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ModularLockscreenStore
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ScrollToNextModule
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import com.lanvora.headlines.v2.domain.model.models.modular.FrontendAdItemModel
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.AdPlacements
import com.lanvora.lib.ads.core.actions.AdAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

/** Open [deeplink] after unlocking; [closeLockscreen] closes the lock screen behind it. */
data class OpenDeeplink(val deeplink: String, val closeLockscreen: Boolean) : LockScreenSideEffects

/** Open the notifications, without unlocking. */
data object OpenNotifications : LockScreenSideEffects

/** What the card lock screen's views ask of its view model. */
interface ModularCardLockscreenViewAction : LockScreenAction {
    /** A tap on the card at [currentPage]: the carousel moves on to the next card. */
    data class ScreenTapped(val currentPage: Int) : ModularCardLockscreenViewAction

    /**
     * The notification customization entry: it only posts the side effect that opens the
     * notification settings.
     */
    data object NotificationsCustomizationClicked : ModularCardLockscreenViewAction

    /**
     * The love dialog's positive answer: it hides the dialog and unlocks for the Play Store
     * review.
     */
    data object InAppReviewLoveDialogPositiveClicked : ModularCardLockscreenViewAction

    /**
     * The love dialog's negative answer: it hides the dialog and opens the feedback survey.
     */
    data object InAppReviewLoveDialogNegativeClicked : ModularCardLockscreenViewAction

    /** An entry of the kebab menu was clicked. */
    data class MenuItemClicked(val item: ActionItemType) : ModularCardLockscreenViewAction
}

/**
 * The card lock screen: the cached modular groups' items as cards (refreshed from the backend at
 * the start), a tapped card opened by its link, and a swipe-up unlock; the clock, shortcuts and
 * widgets chosen in the customization overlay, kept by [modularCardLockscreenRepository]; the other
 * apps' notifications as icons while the app has notification access; the love dialog once the
 * sessions allow it; the ad page's clicks.
 */
@HiltViewModel
class ModularCardLockscreenViewModel @Inject constructor(
    private val modularCardLockscreenRepository: ModularCardLockscreenRepository,
    private val modularRepository: ModularRepository,
    private val statusBarNotificationsListener: StatusBarNotificationsListener,
    private val dynamicStatusBarNotificationsUtil: DynamicStatusBarNotificationsUtil,
    private val appInfoUtil: AppInfoUtil,
    private val flashUtil: FlashUtil,
    private val stringResolver: StringResolver,
    private val providerAddOnTrackerUtil: ProviderAddOnTrackerUtil<BackendContentItemModel>,
    private val attributionHandler: AttributionHandler,
    private val inAppReviewLoveDialogTracker: InAppReviewLoveDialogTracker,
    val inAppReviewLoveDialogManager: InAppReviewLoveDialogManager,
    val adComponentProvider: AdComponentProvider,
    private val cameraStateUtil: CameraStateUtil,
    private val lockscreenConfigRepository: LockscreenConfigurationRepository,
) : ViewModel(), ContainerHost<ModularCardLockscreenViewState, LockScreenSideEffects> {

    /**
     * The initial state reads the saved customization synchronously while the view model is built,
     * so the first frame already shows the chosen clock, shortcuts and widgets. The ad card slot
     * exists only when the lock screen card placement is configured. isLoading starts true and is
     * cleared by the card stream or the fetch below.
     */
    override val container = container<ModularCardLockscreenViewState, LockScreenSideEffects>(
        initialState = ModularCardLockscreenViewState(
            isLoading = true,
            clockFormatAndPosition = modularCardLockscreenRepository.getClockFormatAndPosition(),
            leftBottomShortcutConfigurable = modularCardLockscreenRepository.getLeftBottomShortcut(),
            rightBottomShortcutConfigurable = modularCardLockscreenRepository.getRightBottomShortcut(),
            widgetsCustomization = modularCardLockscreenRepository.getWidgetsCustomization(),
            notificationsToggledStateIsEnabled = modularCardLockscreenRepository.isNotificationsEnabled(),
            adCard = if (adComponentProvider.isConfigured(AdPlacements.LOCKSCREEN_CARD)) FrontendAdItemModel() else null,
        ),
        buildSettings = OrbitContainerFactory::applyDefaultSettings,
    )

    /**
     * An ad click unlocks for the ad's page and registers the click for attribution (the SDK ads'
     * clicks carry no attribution URL, which the handler then skips).
     */
    val adAction = AdAction {
        // The click is registered before the unlock is posted.
        attributionHandler.handleClickAttribution(null, null)
        intent { postSideEffect(LockScreenSideEffects.UnlockForNativeAd) }
    }

    /**
     * Both the view and screenState read state and side effects through this one wrapper around
     * the container's flows.
     */
    val store = ModularLockscreenStore(container.stateFlow, container.sideEffectFlow)

    init {
        // Each intent here runs as its own coroutine, so this endless collect does not hold back
        // the fetch and the other loaders.
        intent {
            modularRepository.observeGroups().collect { groups ->
                val cards = groups.flatMap { group -> group.items.map { FeedTaldeVanItemModel.FeedTaldeVanItem(it) } }
                // Loading stays true only while no cards have arrived and it has not already
                // ended. For example, an empty first emission keeps it true, three cards set it
                // false, and a later empty list leaves it false.
                reduce { state.copy(carouselCards = cards, isLoading = cards.isEmpty() && state.isLoading) }
            }
        }
        intent {
            // The fetch refreshes the backend items, and the groups stream above picks up what it
            // stores.
            val result = modularRepository.fetchItems()
            reduce {
                // Loading always ends here, success or failure. OFFLINE is shown only when the
                // fetch failed and no cached card had reached the state by the time of this
                // reduce, so cached cards hide a failed refresh.
                state.copy(
                    isLoading = false,
                    isActive = true,
                    errorState = if (result is DomainResult.Failure && state.carouselCards.isEmpty()) LockscreenError.OFFLINE else LockscreenError.NOTHING,
                )
            }
        }
        intent { reduce { state.copy(appName = stringResolver.getString(R.string.app_name)) } }
        intent {
            // Every change to the notification list recomputes the icons and rereads whether the
            // listener is enabled. This way, granting or revoking access is seen on the next
            // emission.
            statusBarNotificationsListener.notifications.collect { notifications ->
                reduce {
                    // filterNotNull drops notifications whose icon could not be resolved, so fewer
                    // icons than notifications may show.
                    state.copy(
                        isNotificationPermissionGranted = statusBarNotificationsListener.isListenerEnabled,
                        statusBarNotificationIcons = dynamicStatusBarNotificationsUtil.getNotificationIcons(notifications).filterNotNull(),
                    )
                }
            }
        }
        // The love dialog check runs once, when the view model is created.
        intent { checkInAppReviewLoveDialogAvailability() }
        intent {
            // With no configuration, or no unlock type in it, the state keeps its default unlock
            // mechanism.
            val type = lockscreenConfigRepository.getConfiguration()?.unlockType ?: return@intent
            reduce { state.copy(unlockMechanismModel = state.unlockMechanismModel.copy(type = type)) }
        }
    }

    /** Shows the love dialog once the sessions and the time since it last showed allow it. */
    private suspend fun Syntax<ModularCardLockscreenViewState, LockScreenSideEffects>.checkInAppReviewLoveDialogAvailability() {
        // The manager is asked with the stored session count plus one. For example, 4 recorded
        // sessions are checked as 5. When the manager says no, nothing in the state changes.
        if (!inAppReviewLoveDialogManager.shouldShowDialog(appInfoUtil.getSessionData().sessionCount + 1)) return
        // The review request is started before the dialog shows. Its two callbacks only log.
        inAppReviewLoveDialogManager.requestInAppReview({ Timber.d("In-app review requested with its question") }) { Timber.d("In-app review data loaded") }
        // A model already in the state is reused, so a repeated check does not replace what the
        // dialog shows.
        val uiModel = state.inAppReviewLoveDialogUiModel ?: inAppReviewLoveDialogManager.getDialogUiModel()
        reduce { state.copy(inAppReviewLoveDialogUiModel = uiModel) }
        inAppReviewLoveDialogTracker.trackDialogShown(uiModel?.id ?: "")
        // The model is stored in its own reduce before the dialog is flagged visible, so the
        // dialog never renders without its model being set first.
        reduce { state.copy(showInAppReviewLoveDialog = true) }
        // The shown time is saved last. shouldShowDialog weighs it on the next check.
        inAppReviewLoveDialogManager.saveShownTime()
    }

    /**
     * Opens the tapped card: a Storyteller story in the Storyteller destination, a link of another
     * scheme than the web's as a deep link, a video's web link over the lock screen, any other web
     * link (with the provider's click parameters) after unlocking.
     */
    private suspend fun Syntax<ModularCardLockscreenViewState, LockScreenSideEffects>.openItem(action: OnBackendModularItemClicked) {
        val item = action.item
        val variant = item.variant
        val link = item.url
        // The branches are tried in order. A Storyteller card opens its story even without a link.
        // Any other card needs a non-blank link.
        when {
            // The third argument tells the story screen whether stories appear in the bottom bar's
            // content types. The last argument tells it whether to close when the screen turns
            // off.
            variant is ContentItemModel.StoryTellerItemModel -> postSideEffect(
                OpenStorytellerScreen(
                    variant.collectionId,
                    variant.storyId,
                    ContentTypeFilter.STORY in state.showBottomNavBarContentTypes,
                    action.id,
                    state.closeWebViewOrStoryTellerOnScreenOff,
                ),
            )
            link.isBlank() -> Timber.d("Card ${item.id} has no link")
            // A link whose scheme is not http or https opens as given, without the provider's
            // click parameters. This includes a scheme-less link such as "example.com/a", whose
            // parsed scheme is null.
            Uri.parse(link).scheme !in WEB_SCHEMES -> postSideEffect(OpenDeeplink(link, closeLockscreen = true))
            // Video and TikTok web links open over the lock screen without unlocking and without
            // click parameters.
            variant is ContentItemModel.VideoItemModel || variant is ContentItemModel.TikTokItemModel ->
                postSideEffect(LockScreenSideEffects.OpenLinkOnLockScreen(link))
            else -> postSideEffect(OpenDeeplink(providerAddOnTrackerUtil.buildClickUrl(item, link, action.position), closeLockscreen = true))
        }
    }

    /** The same store as [store], under the name the side-effect collector reads. */
    val screenState: ModularLockscreenStore<ModularCardLockscreenViewState, LockScreenSideEffects>
        get() = store

    /**
     * Every action runs in its own intent. Actions no branch matches are only logged.
     */
    fun onAction(action: LockScreenAction) {
        intent {
            when (action) {
                is ModularCardLockscreenViewAction.ScreenTapped ->
                    if (action.currentPage + 1 < state.carouselCount) {
                        // The scroll goes ahead only when a next card exists. With 5 cards, a tap
                        // on page 3 scrolls to 4, while a tap on page 4, the last card, does
                        // nothing.
                        postSideEffect(ScrollToNextModule(action.currentPage + 1, state.carouselCount))
                    }

                ModularCardLockscreenViewAction.NotificationsCustomizationClicked -> postSideEffect(LockScreenSideEffects.OpenNotificationSettings)
                // Both dialog variants' positive actions share this handling.
                ModularCardLockscreenViewAction.InAppReviewLoveDialogPositiveClicked,
                LockScreenAction.InAppReviewDialogPositiveAction -> {
                    // The dialog is hidden before the unlock is posted, so it is gone by the time
                    // the lock screen is left.
                    reduce { state.copy(showInAppReviewLoveDialog = false) }
                    postSideEffect(LockScreenSideEffects.UnlockForPlayStoreReview)
                }

                // Both dialog variants' negative actions share this handling.
                ModularCardLockscreenViewAction.InAppReviewLoveDialogNegativeClicked,
                LockScreenAction.InAppReviewDialogNegativeAction -> {
                    reduce { state.copy(showInAppReviewLoveDialog = false) }
                    postSideEffect(LockScreenSideEffects.FeedbackSurvey)
                }

                is LockScreenAction.UnlockAction -> postSideEffect(LockScreenSideEffects.Unlock(action.unlockType))
                is ModularCardLockscreenViewAction.MenuItemClicked -> when ((action.item as? ActionItem)?.model?.action) {
                    // These branches are reached only when the item is an ActionItem carrying one
                    // of these actions. Any other item type or action falls into the empty branch.
                    ItemAction.ACTION_SETTINGS -> postSideEffect(LockScreenSideEffects.OpenSettings(""))
                    ItemAction.ACTION_TOPICS -> postSideEffect(LockScreenSideEffects.OpenCustomizeTopics)
                    ItemAction.ACTION_CUSTOMIZATION -> postSideEffect(LockScreenSideEffects.OpenLockscreenCustomization)
                    else -> Unit
                }

                is OnBackendModularItemClicked -> openItem(action)
                is LockScreenAction.LockscreenCustomization.OnWidgetClick ->
                    postSideEffect(OpenDeeplink(action.widget.deeplink, closeLockscreen = true))

                is LockScreenAction.LockscreenCustomization.BottomShortcutClick -> when (action.shortcut) {
                    // The flashlight toggles against the state's flag, not the device's flash.
                    BottomShortcut.FLASHLIGHT -> {
                        val on = !state.isFlashlightOn
                        // The flag flips only when setFlashlight reports success, so a failed
                        // toggle leaves the shortcut as it was shown.
                        if (flashUtil.setFlashlight(on)) reduce { state.copy(isFlashlightOn = on) }
                    }
                    // The camera opens straight from here. No side effect is posted for it.
                    BottomShortcut.CAMERA -> cameraStateUtil.openCamera()
                    // The dialer is launched by the host through the shortcut side effect,
                    // carrying the dial intent action.
                    BottomShortcut.DIAL -> postSideEffect(LockScreenSideEffects.LaunchLockscreenShortcut(Intent.ACTION_DIAL))
                    BottomShortcut.NONE -> Unit
                }

                is LockScreenAction.LockscreenCustomization.OnCustomizationSaved -> {
                    // The customization is saved first, so the reads in the reduce below return
                    // the new values.
                    modularCardLockscreenRepository.saveCustomization(
                        action.clockFormatAndPosition,
                        action.leftShortcut,
                        action.rightShortcut,
                        action.widgets,
                        action.notificationsEnabled,
                    )
                    reduce {
                        // The state takes what the repository now returns, not the action's
                        // values. It uses the same getters as the initial state, so a restart
                        // shows the same result.
                        state.copy(
                            clockFormatAndPosition = modularCardLockscreenRepository.getClockFormatAndPosition(),
                            leftBottomShortcutConfigurable = modularCardLockscreenRepository.getLeftBottomShortcut(),
                            rightBottomShortcutConfigurable = modularCardLockscreenRepository.getRightBottomShortcut(),
                            widgetsCustomization = modularCardLockscreenRepository.getWidgetsCustomization(),
                            notificationsToggledStateIsEnabled = modularCardLockscreenRepository.isNotificationsEnabled(),
                        )
                    }
                }

                is LockScreenAction.LockscreenCustomization.OnNotificationsContinueClicked ->
                    postSideEffect(LockScreenSideEffects.OpenNotificationSettings)

                else -> Timber.d("Card lock screen action: $action")
            }
        }
    }

    /**
     * onUnlock posts the same side effect as an UnlockAction sent through onAction.
     */
    fun onUnlock(unlockType: UnlockType) {
        intent { postSideEffect(LockScreenSideEffects.Unlock(unlockType)) }
    }

    private companion object {
        /**
         * The scheme is compared exactly against these lowercase names to tell web links from deep
         * links.
         */
        val WEB_SCHEMES = setOf("http", "https")
    }
}
