package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.domain.model.repository.modular.ModularRepository
import com.lanvora.headlines.v2.domain.model.repository.modular.lockscreen.cardvariant.ModularCardLockscreenRepository
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.BottomLeftActionModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.BottomRightActionModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockMechanismModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetsCustomizationModel
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.headlines.v2.features.lockscreen.model.models.animation.LockscreenCarouselAnimationConfig
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ModularLockscreenStore
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.core.actions.AdAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

/** The block lock screen's state: the modular groups as blocks, one a page. */
data class ModularBlockLockscreenViewState(
    val blocks: List<TaldeVanGroupModel> = emptyList(),
    val isLoading: Boolean = true,
    val animationConfig: LockscreenCarouselAnimationConfig = LockscreenCarouselAnimationConfig(),
    val error: LockscreenError = LockscreenError.NOTHING,
    val unlockMechanismModel: UnlockMechanismModel = UnlockMechanismModel(
        title = "Swipe up to unlock",
        type = UnlockType.SwipeUp,
        leftBottomShortCut = BottomLeftActionModel.DIAL,
        rightBottomShortCut = BottomRightActionModel.CAMERA,
    ),
    val clockFormatAndPosition: ClockFormatAndPosition = ClockFormatAndPosition.STANDARD_LEFT,
    val leftBottomShortcutConfigurable: BottomShortcut = BottomShortcut.NONE,
    val rightBottomShortcutConfigurable: BottomShortcut = BottomShortcut.NONE,
    val widgetsCustomization: WidgetsCustomizationModel? = null,
)

/** What the block lock screen's views ask of its view model. */
interface ModularBlockLockscreenViewAction : LockScreenAction {
    data object Unlock : ModularBlockLockscreenViewAction

    /** A tap on the screen while [blockCount] blocks are shown. */
    data class ScreenTapped(val blockCount: Int) : ModularBlockLockscreenViewAction
}

/** What the block lock screen does on its view model's word. */
sealed interface ModularBlockLockscreenNavigationEvent {
    data object Unlock : ModularBlockLockscreenNavigationEvent

    data object OpenPersonalizeTopics : ModularBlockLockscreenNavigationEvent

    data object ShowNextPage : ModularBlockLockscreenNavigationEvent

    data class ScrollBy(val distance: Dp) : ModularBlockLockscreenNavigationEvent

    data object CancelUnlock : ModularBlockLockscreenNavigationEvent
}

/**
 * The block lock screen: the cached modular groups (refreshed from the backend at the start), a tap
 * moving to the next block and a swipe-up unlock; the clock, shortcuts and widgets chosen in the
 * customization overlay, kept by [customizationRepository].
 */
@HiltViewModel
class ModularBlockLockscreenViewModel @Inject constructor(
    val modularLockscreenRepository: ModularRepository,
    val adComponentProvider: AdComponentProvider,
    private val customizationRepository: ModularCardLockscreenRepository,
) : ViewModel(), ContainerHost<ModularBlockLockscreenViewState, LockScreenSideEffects> {

    override val container = container<ModularBlockLockscreenViewState, LockScreenSideEffects>(
        initialState = ModularBlockLockscreenViewState().withCustomization(),
        buildSettings = OrbitContainerFactory::applyDefaultSettings,
    )

    val adAction = AdAction()

    val store = ModularLockscreenStore(container.stateFlow, container.sideEffectFlow)

    private val navigationChannel = Channel<ModularBlockLockscreenNavigationEvent>(Channel.BUFFERED)

    /** Each event is taken by one collector, once. */
    val navigationEvents: Flow<ModularBlockLockscreenNavigationEvent> = navigationChannel.receiveAsFlow()

    init {
        intent {
            modularLockscreenRepository.observeGroups().collect { groups ->
                reduce { state.copy(blocks = groups, isLoading = groups.isEmpty() && state.isLoading) }
            }
        }
        intent {
            val result = modularLockscreenRepository.fetchItems()
            reduce { state.copy(isLoading = false) }
            if (result is DomainResult.Failure) onErrorIntent(this@ModularBlockLockscreenViewModel, LockscreenError.OFFLINE)
        }
    }

    fun onAction(action: LockScreenAction) {
        when (action) {
            ModularBlockLockscreenViewAction.Unlock -> navigationChannel.trySend(ModularBlockLockscreenNavigationEvent.Unlock)
            is ModularBlockLockscreenViewAction.ScreenTapped ->
                if (action.blockCount > 0) navigationChannel.trySend(ModularBlockLockscreenNavigationEvent.ShowNextPage)

            is LockScreenAction.LockscreenCustomization.OnCustomizationSaved -> intent {
                customizationRepository.saveCustomization(
                    action.clockFormatAndPosition,
                    action.leftShortcut,
                    action.rightShortcut,
                    action.widgets,
                    action.notificationsEnabled,
                )
                reduce { state.withCustomization() }
            }

            else -> Timber.d("Block lock screen action: $action")
        }
    }

    fun onCustomizationVisibilityChanged(isVisible: Boolean) {
        Timber.d("Block lock screen customization shown: $isVisible")
    }

    /** This state with the kept customization choices. */
    private fun ModularBlockLockscreenViewState.withCustomization() = copy(
        clockFormatAndPosition = customizationRepository.getClockFormatAndPosition(),
        leftBottomShortcutConfigurable = customizationRepository.getLeftBottomShortcut(),
        rightBottomShortcutConfigurable = customizationRepository.getRightBottomShortcut(),
        widgetsCustomization = customizationRepository.getWidgetsCustomization(),
    )

    fun onScreenHidden() {
        Timber.d("Block lock screen hidden")
    }
}
