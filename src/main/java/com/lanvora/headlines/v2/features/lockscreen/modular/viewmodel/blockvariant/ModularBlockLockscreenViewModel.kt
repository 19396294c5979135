/*
 * Keeps the block lock screen's state in an Orbit container and turns view actions into reduced
 * state, container side effects or navigation events. The init block starts several intents that
 * run side by side: notification permission, status-bar icons, observing the stored groups, one
 * backend fetch and the configured unlock type. There are two outputs. Container side effects,
 * read through store, carry screen-wide moves such as the web view, unlock or shortcuts.
 * navigationEvents, a buffered channel, carries pager and unlock moves for the screen to act on.
 * Customization choices are read from customizationRepository when the container is built and
 * again after each save.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.CategoryModel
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
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.InitialAnimationScroll
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ModularLockscreenStore
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.MoveToWebView
import com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant.DiscoverCardsMachine
import com.lanvora.headlines.v2.features.lockscreen.model.utils.FlashUtil
import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.DynamicStatusBarNotificationsUtil
import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.StatusBarNotificationsListener
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.core.actions.AdAction
import com.lanvora.headlines.v2.core.models.configuration.ItemAction
import com.lanvora.headlines.v2.core.utils.CameraStateUtil
import com.lanvora.headlines.v2.core.utils.NotificationPermissions
import com.lanvora.headlines.v2.data.cache.datasource.CacheLockscreenPreferencesDataSource
import com.lanvora.headlines.v2.features.lockscreen.model.models.CustomizeTopicsSource
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ActionItemType
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemKebabMenu
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.TopRightActionItemVariant
import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.OpenDeeplink
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

/** The block lock screen's state: the modular groups as blocks, one a page. */
data class ModularBlockLockscreenViewState(
    val blocks: List<TaldeVanGroupModel> = emptyList(),
    val isLoading: Boolean = true,
    val animationConfig: LockscreenCarouselAnimationConfig = LockscreenCarouselAnimationConfig(),
    val error: LockscreenError = LockscreenError.NOTHING,
    val topRightActionItemVariant: TopRightActionItemVariant = ItemKebabMenu,
    val notificationsPermissionState: Boolean = false,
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
    /** Whether the lock screen shows the icons of the latest notifications (a customization choice). */
    val notificationsToggledStateIsEnabled: Boolean = false,
    /** The icons of the apps whose notifications are in the status bar. */
    val statusBarNotificationIcons: List<Drawable> = emptyList(),
    /** Whether the flashlight shortcut has the torch on. */
    val isFlashlightOn: Boolean = false,
)

/** What the block lock screen's views ask of its view model. */
interface ModularBlockLockscreenViewAction : LockScreenAction {
    data object Unlock : ModularBlockLockscreenViewAction

    /** A tap on the screen while [blockCount] blocks are shown. */
    data class ScreenTapped(val blockCount: Int) : ModularBlockLockscreenViewAction

    /** An entry of the kebab menu was clicked. */
    data class MenuItemClicked(val item: ActionItemType) : ModularBlockLockscreenViewAction
}

/** What the block lock screen does on its view model's word. */
sealed interface ModularBlockLockscreenNavigationEvent {
    /**
     * This event is sent when the view sends ModularBlockLockscreenViewAction.Unlock.
     * LockScreenAction.UnlockAction instead posts a container side effect.
     */
    data object Unlock : ModularBlockLockscreenNavigationEvent

    data object OpenPersonalizeTopics : ModularBlockLockscreenNavigationEvent

    /**
     * This event is sent for a ScreenTapped whose blockCount is above 0. A tap with no blocks
     * sends nothing.
     */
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
    val notificationPermissions: NotificationPermissions,
    private val lockscreenPreferences: CacheLockscreenPreferencesDataSource,
    private val customizationRepository: ModularCardLockscreenRepository,
    private val statusBarNotificationsListener: StatusBarNotificationsListener,
    private val dynamicStatusBarNotificationsUtil: DynamicStatusBarNotificationsUtil,
    private val flashUtil: FlashUtil,
    private val cameraStateUtil: CameraStateUtil,
    private val lockscreenConfigRepository: LockscreenConfigurationRepository,
) : ViewModel(), ContainerHost<ModularBlockLockscreenViewState, LockScreenSideEffects> {

    /**
     * The initial state already holds the stored customization. customizationRepository is a
     * constructor property, so it is set before this initializer reads it.
     */
    override val container = container<ModularBlockLockscreenViewState, LockScreenSideEffects>(
        initialState = ModularBlockLockscreenViewState().withCustomization(),
        buildSettings = OrbitContainerFactory::applyDefaultSettings,
    )

    val adAction = AdAction()

    /** The way to the settings from the menu; the screen unlocks and opens them on [LockScreenSideEffects.OpenSettings]. */
    val settingsNavigator = SettingsNavigator()

    /**
     * store exposes the container's state and side-effect flows to the screen without exposing the
     * container.
     */
    val store = ModularLockscreenStore(container.stateFlow, container.sideEffectFlow)

    /**
     * Because the channel is BUFFERED, trySend in onAction never suspends. If the buffer is full,
     * trySend fails and that event is lost, and its result is not checked.
     */
    private val navigationChannel = Channel<ModularBlockLockscreenNavigationEvent>(Channel.BUFFERED)

    /** Each event is taken by one collector, once. */
    val navigationEvents: Flow<ModularBlockLockscreenNavigationEvent> = navigationChannel.receiveAsFlow()

    /**
     * The intents run concurrently, so the loading flag depends on which finishes first. It starts
     * true and turns false either when a non-empty group list arrives or when the fetch ends,
     * whichever comes first.
     */
    init {
        intent { observeNotificationPermissionIntent(this@ModularBlockLockscreenViewModel) }
        intent {
            // This collects for as long as the container runs. Each emission maps the
            // notifications to icons, dropping nulls, and replaces the whole icon list.
            statusBarNotificationsListener.notifications.collect { notifications ->
                val icons = dynamicStatusBarNotificationsUtil.getNotificationIcons(notifications).filterNotNull()
                reduce { state.copy(statusBarNotificationIcons = icons) }
            }
        }
        intent {
            modularLockscreenRepository.observeGroups().collect { groups ->
                // The first blocks slide in once.
                if (groups.isNotEmpty() && state.blocks.isEmpty()) postSideEffect(InitialAnimationScroll)
                // An empty list keeps isLoading as it was. For example, if the fetch has already
                // set it false, a later empty emission gives false && empty, so it stays false. A
                // non-empty list always sets it false.
                reduce { state.copy(blocks = groups, isLoading = groups.isEmpty() && state.isLoading) }
            }
        }
        intent {
            // The fetch result is not read for blocks; blocks reach the state only through
            // observeGroups above.
            val result = modularLockscreenRepository.fetchItems()
            // Loading ends after the fetch whether it succeeded or failed. A failure then also
            // reports OFFLINE.
            reduce { state.copy(isLoading = false) }
            if (result is DomainResult.Failure) onErrorIntent(this@ModularBlockLockscreenViewModel, LockscreenError.OFFLINE)
        }
        intent {
            // A null configuration leaves the default SwipeUp type. Otherwise only the type is
            // replaced, while the title and default shortcuts stay.
            val type = lockscreenConfigRepository.getConfiguration()?.unlockType ?: return@intent
            reduce { state.copy(unlockMechanismModel = state.unlockMechanismModel.copy(type = type)) }
        }
    }

    /**
     * Each action is routed to a navigation event, an intent or a log line. Any action not matched
     * below is only logged.
     */
    fun onAction(action: LockScreenAction) {
        when (action) {
            // Unlock skips the container and goes straight to navigationEvents.
            ModularBlockLockscreenViewAction.Unlock -> navigationChannel.trySend(ModularBlockLockscreenNavigationEvent.Unlock)
            is LockScreenAction.UnlockAction -> intent { postSideEffect(LockScreenSideEffects.Unlock(action.unlockType)) }
            is ModularBlockLockscreenViewAction.ScreenTapped ->
                if (action.blockCount > 0) navigationChannel.trySend(ModularBlockLockscreenNavigationEvent.ShowNextPage)
            is ModularBlockLockscreenViewAction.MenuItemClicked -> intent { onMenuItemClickIntent(action.item, this@ModularBlockLockscreenViewModel) }
            is DiscoverCardsMachine.Action.ItemClicked -> intent { postSideEffect(MoveToWebView(action.url, withDelay = false)) }
            is DiscoverCardsMachine.Action.MoreButtonClicked -> action.model.moreButton?.let { button ->
                intent { postSideEffect(MoveToCategoryPage(CategoryModel(button.categoryId, button.categoryTitle))) }
            }
            is LockScreenAction.LockscreenCustomization.BottomShortcutClick -> intent {
                when (action.shortcut) {
                    BottomShortcut.FLASHLIGHT -> {
                        // The new flashlight value is the opposite of the stored one. If the torch
                        // is off, the call asks for true.
                        val isOn = !state.isFlashlightOn
                        // The state changes only when setFlashlight returns true, so a failed
                        // toggle leaves isFlashlightOn as it was.
                        if (flashUtil.setFlashlight(isOn)) reduce { state.copy(isFlashlightOn = isOn) }
                    }
                    // The camera is opened directly, with no side effect posted.
                    BottomShortcut.CAMERA -> cameraStateUtil.openCamera()
                    // Dialing is left to the screen as a shortcut side effect carrying the dial
                    // intent action.
                    BottomShortcut.DIAL -> postSideEffect(LockScreenSideEffects.LaunchLockscreenShortcut(Intent.ACTION_DIAL))
                    BottomShortcut.NONE -> Unit
                }
            }
            is LockScreenAction.LockscreenCustomization.OnNotificationsContinueClicked ->
                intent { postSideEffect(LockScreenSideEffects.OpenNotificationSettings) }
            is LockScreenAction.LockscreenCustomization.OnWidgetClick ->
                intent { postSideEffect(OpenDeeplink(action.widget.deeplink, closeLockscreen = true)) }

            is LockScreenAction.LockscreenCustomization.OnCustomizationSaved -> intent {
                // The save completes inside the intent before the state is rebuilt.
                customizationRepository.saveCustomization(
                    action.clockFormatAndPosition,
                    action.leftShortcut,
                    action.rightShortcut,
                    action.widgets,
                    action.notificationsEnabled,
                )
                // The state is re-read through the repository's getters rather than copied from
                // the action's values, so it shows what the repository now returns.
                reduce { state.withCustomization() }
            }

            else -> Timber.d("Block lock screen action: $action")
        }
    }

    /** Opens what [action] names: the topics sheet for topics; customization and settings post their own effects. */
    fun openAction(action: ItemAction) = intent {
        // Only ACTION_TOPICS posts an effect here; any other action does nothing in this method.
        if (action == ItemAction.ACTION_TOPICS) postSideEffect(LockScreenSideEffects.OpenCustomizeTopics)
    }

    /** A used menu entry clears the kebab menu's red dot. */
    fun recordAction(variant: TopRightActionItemVariant, action: ItemAction) {
        // The red dot is marked seen only for the kebab-menu variant; every call is logged.
        if (variant == ItemKebabMenu) lockscreenPreferences.setKebabRedDotSeen(true)
        Timber.d("Block lock screen menu action: $action")
    }

    fun logCustomizeTopics(source: CustomizeTopicsSource) {
        Timber.d("Customize topics opened from the block lock screen: $source")
    }

    /** The permission the state now holds, as the notification settings read it. */
    fun syncNotificationPermission(syntax: Syntax<ModularBlockLockscreenViewState, LockScreenSideEffects>, isGranted: Boolean) {
        // This only logs the given flag next to the state's stored permission, and no state is
        // reduced.
        Timber.d("Block lock screen notifications permitted: $isGranted (state: ${syntax.state.notificationsPermissionState})")
    }

    /**
     * onSettingsClicked only writes a log line.
     */
    class SettingsNavigator {
        fun onSettingsClicked() = Timber.d("Settings opened from the block lock screen")
    }

    /**
     * This and onScreenHidden only log and leave the state unchanged.
     */
    fun onCustomizationVisibilityChanged(isVisible: Boolean) {
        Timber.d("Block lock screen customization shown: $isVisible")
    }

    /** This state with the kept customization choices. */
    private fun ModularBlockLockscreenViewState.withCustomization() = copy(
        clockFormatAndPosition = customizationRepository.getClockFormatAndPosition(),
        leftBottomShortcutConfigurable = customizationRepository.getLeftBottomShortcut(),
        rightBottomShortcutConfigurable = customizationRepository.getRightBottomShortcut(),
        widgetsCustomization = customizationRepository.getWidgetsCustomization(),
        notificationsToggledStateIsEnabled = customizationRepository.isNotificationsEnabled(),
    )

    fun onScreenHidden() {
        Timber.d("Block lock screen hidden")
    }
}

/** Open [category]'s page, then move the dual-screen pager to it. */
data class MoveToCategoryPage(val category: CategoryModel) : LockScreenSideEffects
