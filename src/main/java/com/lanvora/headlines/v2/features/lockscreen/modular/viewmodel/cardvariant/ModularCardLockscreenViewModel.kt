package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant

import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.domain.model.models.modular.FeedTaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.repository.modular.ModularRepository
import com.lanvora.headlines.v2.domain.model.repository.modular.lockscreen.cardvariant.ModularCardLockscreenRepository
import com.lanvora.headlines.v2.features.inappreview.InAppReviewLoveDialogManager
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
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

    data object NotificationsCustomizationClicked : ModularCardLockscreenViewAction

    data object InAppReviewLoveDialogPositiveClicked : ModularCardLockscreenViewAction

    data object InAppReviewLoveDialogNegativeClicked : ModularCardLockscreenViewAction
}

/**
 * The card lock screen: the cached modular groups' items as cards (refreshed from the backend at
 * the start), a tap moving to the next card and a swipe-up unlock; the clock, shortcuts and widgets
 * chosen in the customization overlay, kept by [modularCardLockscreenRepository].
 */
@HiltViewModel
class ModularCardLockscreenViewModel @Inject constructor(
    private val modularRepository: ModularRepository,
    val inAppReviewLoveDialogManager: InAppReviewLoveDialogManager,
    val adComponentProvider: AdComponentProvider,
    private val modularCardLockscreenRepository: ModularCardLockscreenRepository,
) : ViewModel(), ContainerHost<ModularCardLockscreenViewState, LockScreenSideEffects> {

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

    val adAction = AdAction()

    val store = ModularLockscreenStore(container.stateFlow, container.sideEffectFlow)

    init {
        intent {
            modularRepository.observeGroups().collect { groups ->
                val cards = groups.flatMap { group -> group.items.map { FeedTaldeVanItemModel.FeedTaldeVanItem(it) } }
                reduce { state.copy(carouselCards = cards, isLoading = cards.isEmpty() && state.isLoading) }
            }
        }
        intent {
            val result = modularRepository.fetchItems()
            reduce {
                state.copy(
                    isLoading = false,
                    isActive = true,
                    errorState = if (result is DomainResult.Failure && state.carouselCards.isEmpty()) LockscreenError.OFFLINE else LockscreenError.NOTHING,
                )
            }
        }
    }

    /** The same store as [store], under the name the side-effect collector reads. */
    val screenState: ModularLockscreenStore<ModularCardLockscreenViewState, LockScreenSideEffects>
        get() = store

    fun onAction(action: LockScreenAction) {
        intent {
            when (action) {
                is ModularCardLockscreenViewAction.ScreenTapped ->
                    if (action.currentPage + 1 < state.carouselCount) {
                        postSideEffect(ScrollToNextModule(action.currentPage + 1, state.carouselCount))
                    }

                ModularCardLockscreenViewAction.NotificationsCustomizationClicked -> postSideEffect(LockScreenSideEffects.OpenNotificationSettings)
                ModularCardLockscreenViewAction.InAppReviewLoveDialogPositiveClicked -> postSideEffect(LockScreenSideEffects.UnlockForPlayStoreReview)
                ModularCardLockscreenViewAction.InAppReviewLoveDialogNegativeClicked -> postSideEffect(LockScreenSideEffects.FeedbackSurvey)
                is LockScreenAction.LockscreenCustomization.OnCustomizationSaved -> {
                    modularCardLockscreenRepository.saveCustomization(
                        action.clockFormatAndPosition,
                        action.leftShortcut,
                        action.rightShortcut,
                        action.widgets,
                        action.notificationsEnabled,
                    )
                    reduce {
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

    fun onUnlock(unlockType: UnlockType) {
        intent { postSideEffect(LockScreenSideEffects.Unlock(unlockType)) }
    }
}
