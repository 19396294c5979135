/*
 * Renders the block-variant modular lockscreen and wires it to its view model. The public
 * composable collects the view model's state and owns the blocks pager, the unlock drag offset,
 * the carousel slide-in offset and the saveable customization state, then passes them to
 * MainLockscreenView. Two effects that start once collect the view model's side effects (through
 * ModularBlockSideEffectsLauncher) and its navigation events, which unlock, open topics, page
 * forward, scroll, or animate the drag offset back to zero. MainLockscreenView stacks the clock
 * and widgets, the blocks pager, the bottom shortcuts, an optional kebab menu and the
 * customization overlay, and turns the unlock gesture, long presses and taps into actions. When
 * the lifecycle reaches ON_STOP, the customization UI is hidden, the drag offset is reset and the
 * view model is told the screen is hidden.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.IntOffset
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.lanvora.headlines.v2.core.ui.composables.ComposableLifecycle
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.LockscreenButtonBackground
import com.lanvora.headlines.v2.core.ui.utils.rememberSystemBarsController
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.KebabMenuModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemKebabMenu
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ModularLockscreenNavigation
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenNavigationEvent
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewAction
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.view.KebabMenuState
import com.lanvora.headlines.v2.features.lockscreen.view.modularLockscreenKebabMenuItems
import com.lanvora.headlines.v2.features.lockscreen.view.modularLockscreenKebabMenuStyle
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenBottomContentStyle
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockScreenBottomContentConfigurable
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenCustomizationOverlay
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenClockAndWidgets
import com.lanvora.headlines.v2.features.lockscreen.view.unlockGesture
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.core.actions.AdAction
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Entry point for the block lockscreen. A non-null pagerState means an outer pager surrounds this
 * screen, so the inner pager gets one extra page and ShowNextPage can hand over to the outer
 * pager. The unlocker may be null. In that case the side-effect launcher builds its own
 * DeviceUnlocker, and the Unlock event skips dismissing the keyguard.
 */
@Composable
fun ModularBlockLockscreenView(
    model: ModularBlockLockscreenViewModel = hiltViewModel(),
    navigation: ModularLockscreenNavigation,
    unlocker: DeviceUnlocker?,
    pagerState: PagerState?,
    isVisible: Boolean,
    onPersonalizeTopicBottomSheetOpen: () -> Unit,
    onPostUnlock: (vectorDrawableId: Int) -> Unit,
) {
    val viewState by model.store.state.collectAsState()
    // LocalActivity.current is nullable, so this cast throws if the composable is hosted outside
    // an Activity.
    val activity = LocalActivity.current as Activity
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    val systemBarsController = rememberSystemBarsController()
    // An outer pager adds one more page after the blocks.
    val hasExternalPager = pagerState != null
    val animationConfig = viewState.animationConfig
    val easing = viewState.animationConfig.easing
    // Vertical drag offset of the unlock gesture, kept across recreation by rememberSaveable. The
    // gesture writes it, CancelUnlock animates it back to 0, and ON_STOP resets it.
    val unlockOffset = rememberSaveable { mutableFloatStateOf(0f) }
    // A separate scope from coroutineScope. The unlock-cancel animation runs here, and the
    // launcher receives it as its coroutineScope for the slide-in.
    val animationScope = rememberCoroutineScope()
    // Recomputed only when blocks or isLoading change. For example, loading gives 10 whatever the
    // block count. Four blocks with an outer pager give 5, and the same blocks without one give 4.
    // No blocks and not loading give 0 pages.
    val pageCount = remember(viewState.blocks, viewState.isLoading) {
        mutableIntStateOf(
            when {
                // Placeholder pages are shown while loading.
                viewState.isLoading -> 10
                viewState.blocks.isNotEmpty() -> viewState.blocks.size + if (hasExternalPager) 1 else 0
                else -> 0
            }
        )
    }
    // The count lambda reads pageCount.intValue whenever the pager asks for its size, so the pager
    // follows a recomputed count.
    val blocksPagerState = rememberPagerState(initialPage = 0) { pageCount.intValue }
    // The saver keeps the overlay, the active customization and the tooltip state across
    // configuration changes and process recreation.
    val customizationStates = rememberSaveable(saver = LockscreenCustomizationStates.saver) {
        LockscreenCustomizationStates()
    }
    // -1 until the first blocks slide in (InitialAnimationScroll).
    val carouselOffsetX = remember { mutableFloatStateOf(-1f) }

    // Keyed on both values, so it reruns whenever a customization opens or closes or the overlay
    // toggles.
    LaunchedEffect(customizationStates.activeCustomization.value, customizationStates.isCustomizationOverlayVisible.value) {
        val isCustomizing = customizationStates.activeCustomization.value != null ||
            customizationStates.isCustomizationOverlayVisible.value
        // System bars are shown only while customizing and are hidden on the plain lockscreen. The
        // view model gets the same flag.
        systemBarsController.setSystemBarsVisible(isCustomizing)
        model.onCustomizationVisibilityChanged(isCustomizing)
    }

    AppTheme {
        MainLockscreenView(
            state = viewState,
            customizationStates = customizationStates,
            pagerState = blocksPagerState,
            hasExternalPager = hasExternalPager,
            onAction = model::onAction,
            adComponentProvider = model.adComponentProvider,
            adAction = model.adAction,
            isVisible = isVisible,
            carouselOffsetX = carouselOffsetX,
            dragOffset = unlockOffset,
        )
    }

    // The view model's side effects: menu actions, customization, settings, topics, the slide-in.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the launcher is built once. Values it captures, such as
        // animationConfig, easing and density, are those of the first composition. It gets both
        // pagers and both scopes. isPlusOneEnabled mirrors hasExternalPager.
        with(
            ModularBlockSideEffectsLauncher(
                viewModel = model, activity = activity, navigation = navigation,
                unlocker = unlocker ?: DeviceUnlocker(), states = customizationStates,
                onPersonalizeTopicBottomSheetOpen = onPersonalizeTopicBottomSheetOpen,
                animationConfig = animationConfig, animationEasing = easing,
                scope = coroutineScope, carouselPagerState = blocksPagerState,
                isPlusOneEnabled = hasExternalPager, dualScreenPagerState = pagerState,
                carouselOffsetX = carouselOffsetX, density = density, coroutineScope = animationScope,
            )
        ) { collectSideEffects() }
    }

    // Also starts once. Every event is handled on this collector, and the animated cases launch
    // their own coroutines so that collection is not blocked.
    LaunchedEffect(Unit) {
        model.navigationEvents.collect { event ->
            when (event) {
                is ModularBlockLockscreenNavigationEvent.Unlock -> {
                    // Customization UI is closed before unlocking. The keyguard is dismissed only
                    // when an unlocker was passed in, but navigation.onUnlocked runs in every
                    // case.
                    customizationStates.hideAll()
                    unlocker?.dismissKeyguard(activity) {}
                    navigation.onUnlocked(activity)
                }

                ModularBlockLockscreenNavigationEvent.OpenPersonalizeTopics -> onPersonalizeTopicBottomSheetOpen()

                ModularBlockLockscreenNavigationEvent.ShowNextPage -> coroutineScope.launch {
                    // With 4 blocks and an outer pager there are 5 pages. From page 3 it animates
                    // to page 4, the extra page. From page 4 it advances the outer pager. Without
                    // an outer pager, the last page does nothing.
                    if (blocksPagerState.currentPage < blocksPagerState.pageCount - 1) {
                        blocksPagerState.animateScrollToPage(
                            page = blocksPagerState.currentPage + 1,
                            animationSpec = tween(durationMillis = animationConfig.durationMillis, easing = easing),
                        )
                    } else if (hasExternalPager && pagerState != null) {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }

                is ModularBlockLockscreenNavigationEvent.ScrollBy -> coroutineScope.launch {
                    // The event's distance is in Dp and is converted to pixels with the current
                    // density before scrolling.
                    blocksPagerState.animateScrollBy(with(density) { event.distance.toPx() })
                }

                // Animates the drag offset from its current value back to 0 with the configured
                // duration and easing, writing each frame into unlockOffset.
                ModularBlockLockscreenNavigationEvent.CancelUnlock -> animationScope.launch {
                    animate(
                        initialValue = unlockOffset.floatValue,
                        targetValue = 0f,
                        animationSpec = tween(durationMillis = animationConfig.durationMillis, easing = easing),
                    ) { value, _ -> unlockOffset.floatValue = value }
                }
            }
        }
    }

    // Only ON_STOP is handled. Leaving the screen closes customization and snaps the drag offset
    // to 0 without animation, so it does not reappear half-dragged.
    ComposableLifecycle { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            customizationStates.hideAll()
            unlockOffset.floatValue = 0f
            model.onScreenHidden()
        }
    }

    // The system back action is consumed while the lockscreen is shown.
    BackHandler {}
}

/**
 * Lays out the visible lockscreen and turns gestures into LockScreenActions. It holds no state of
 * its own except the pressed flag. Offsets, pager and customization state all come from the
 * caller.
 */
@Composable
private fun MainLockscreenView(
    state: ModularBlockLockscreenViewState,
    customizationStates: LockscreenCustomizationStates,
    pagerState: PagerState,
    hasExternalPager: Boolean,
    onAction: (LockScreenAction) -> Unit,
    adComponentProvider: AdComponentProvider,
    adAction: AdAction,
    isVisible: Boolean,
    carouselOffsetX: MutableFloatState,
    dragOffset: MutableFloatState,
) {
    // Window height in pixels, given to unlockGesture along with the drag offset.
    val screenHeight = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.height.toFloat() }
    // True from press to release or cancel. The pager receives it on each recomposition.
    val isPressed = remember { mutableStateOf(false) }
    val hapticFeedback = LocalHapticFeedback.current
    // getOrNull gives null for indices past the blocks, which covers the extra outer-pager page
    // and the placeholder pages while loading.
    val blockForPage = { page: Int -> state.blocks.getOrNull(page) }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .unlockGesture(
                state.unlockMechanismModel.unlockType,
                dragOffset,
                screenHeight,
            ) { onAction(ModularBlockLockscreenViewAction.Unlock) }
            .pointerInput(state.blocks.size) {
                // The detector restarts when the block count changes, so ScreenTapped carries the
                // current size. Other state fields read inside it keep the values captured when it
                // last started.
                detectTapGestures(
                    onPress = {
                        isPressed.value = true
                        tryAwaitRelease()
                        isPressed.value = false
                    },
                    // A long press opens the customization overlay.
                    onLongPress = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        customizationStates.isCustomizationOverlayVisible.value = true
                    },
                    onTap = {
                        if (customizationStates.activeCustomization.value != null) {
                            // While a customization is active, a tap only closes it and does not
                            // reach the view model.
                            customizationStates.hideAll()
                        } else {
                            onAction(ModularBlockLockscreenViewAction.ScreenTapped(state.blocks.size))
                        }
                    },
                )
            }
    ) {
        // The overlay ref is created last and its composable is placed last, so the overlay is
        // drawn above the clock, the pager and the shortcuts.
        val (clockAndWidgetsRef, blocksRef, bottomRef, overlayRef) = createRefs()
        val kebabRef = createRef()

        // The clock and the widgets chosen in the customization overlay, where it puts them.
        LockscreenClockAndWidgets(
            modifier = Modifier.constrainAs(clockAndWidgetsRef) { top.linkTo(parent.top) },
            clockFormatAndPosition = state.clockFormatAndPosition,
            widgetsCustomization = state.widgetsCustomization,
            spaceBelowWidgets = true,
            longPressDurationInMillis = null,
            actionItemClicked = onAction,
            onWidgetsLongPress = { customizationStates.isCustomizationOverlayVisible.value = true },
        )

        ModularBlocksPager(
            pagerState = pagerState,
            state = state,
            adComponentProvider = adComponentProvider,
            adAction = adAction,
            isVisible = isVisible,
            isPressed = isPressed.value,
            blockForPage = blockForPage,
            doAction = onAction,
            modifier = Modifier.offset { IntOffset(carouselOffsetX.floatValue.coerceAtLeast(0f).roundToInt(), 0) }.constrainAs(blocksRef) {
                // Top to the clock's bottom and bottom to the shortcuts' top, with
                // fillToConstraints, so the pager takes exactly the height between them.
                top.linkTo(clockAndWidgetsRef.bottom)
                bottom.linkTo(bottomRef.top)
                height = Dimension.fillToConstraints
            },
        )

        // The unlock hint between the chosen bottom shortcuts.
        LockScreenBottomContentConfigurable(
            modifier = Modifier
                .constrainAs(bottomRef) { bottom.linkTo(parent.bottom) }
                .fillMaxWidth()
                .height(AppTheme.dimensions.buttonHeight * 2)
                .padding(AppTheme.dimensions.paddingMedium),
            leftShortcut = state.leftBottomShortcutConfigurable,
            rightShortcut = state.rightBottomShortcutConfigurable,
            unlockMechanismModel = state.unlockMechanismModel,
            bottomContentStyle = bottomContentStyle(),
            doAction = onAction,
            isShortcutActive = { it == BottomShortcut.FLASHLIGHT && state.isFlashlightOn },
        )

        // The kebab menu in the top-right corner: its button opens or closes the panel, whose
        // entries open the settings, the topics sheet and the customization overlay.
        if (state.topRightActionItemVariant is ItemKebabMenu) {
            // Composed only when the top-right variant is ItemKebabMenu. It is pinned to the
            // top-right below the status bar, with the entries aligned to the end edge under the
            // button.
            Column(
                modifier = Modifier
                    .constrainAs(kebabRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .statusBarsPadding()
                    .padding(AppTheme.dimensions.paddingSmall),
                horizontalAlignment = Alignment.End,
            ) {
                BlockKebabMenu(onAction)
            }
        }

        // Fills the screen and receives the mutable overlay-visibility state itself, so it can
        // open and close the overlay. It gets the same bottom-content style as the real shortcuts,
        // so its preview matches them.
        LockscreenCustomizationOverlay(
            modifier = Modifier.fillMaxSize().constrainAs(overlayRef) { centerTo(parent) },
            isCustomizationOverlayEnabled = customizationStates.isCustomizationOverlayVisible,
            lockescreenTooltipState = customizationStates.tooltipState,
            lockScreenBottomContentStyle = bottomContentStyle(),
            clockSettings = state.clockFormatAndPosition,
            leftShortcut = state.leftBottomShortcutConfigurable,
            rightShortcut = state.rightBottomShortcutConfigurable,
            widgets = state.widgetsCustomization,
            showNotifications = rememberUpdatedState(state.notificationsToggledStateIsEnabled),
            isNotificationPermissionGranted = state.notificationsPermissionState,
            statusBarNotification = state.statusBarNotificationIcons,
            appName = LocalContext.current.applicationInfo.loadLabel(LocalContext.current.packageManager).toString(),
            mainLockscreenViewAction = onAction,
        )
    }
}

/** The menu's button and, while open, its entries; an entry closes the menu and goes to the view model. */
@Composable
private fun BlockKebabMenu(onAction: (LockScreenAction) -> Unit) {
    // Open or closed flag toggled by the icon. An entry click also sets it to false.
    val showMenu = remember { mutableStateOf(false) }
    // Held here so the menu's internal state survives while the entries are hidden and shown
    // again.
    val menuState = remember { mutableStateOf<KebabMenuModel?>(null) }
    val items = modularLockscreenKebabMenuItems()
    Icon(
        painterResource(R.drawable.ic_lockscreen_menu),
        contentDescription = "Menu",
        tint = Color.White,
        modifier = Modifier
            .clickable { showMenu.value = !showMenu.value }
            .padding(AppTheme.dimensions.paddingSmall),
    )
    // Entries are composed only while the menu is open and animate in and out. A click closes the
    // menu before sending MenuItemClicked with the entry's item.
    AnimatedVisibility(visible = showMenu.value) {
        KebabMenuState(
            showAllItems = true,
            items = items,
            onItemClick = { item ->
                showMenu.value = false
                onAction(ModularBlockLockscreenViewAction.MenuItemClicked(item.item))
            },
            menuState = menuState,
            style = modularLockscreenKebabMenuStyle(),
        )
    }
}

/**
 * Shared by the bottom shortcuts and the customization overlay so both are styled alike. It only
 * reads theme values, hence ReadOnlyComposable. Labels use the small font size with an
 * unlock-feedback alpha of 0.7. Buttons use the theme's button height, small padding and corner
 * radius.
 */
@Composable
@ReadOnlyComposable
private fun bottomContentStyle() = LockScreenBottomContentStyle(
    labelStyle = LockScreenBottomContentStyle.LabelStyle(
        fontSize = FontSize.small,
        unlockFeedbackAlpha = 0.7f,
    ),
    buttonStyle = LockScreenBottomContentStyle.ButtonStyle(
        backgroundSize = AppTheme.dimensions.buttonHeight,
        paddingsValue = AppTheme.dimensions.paddingSmall,
        backgroundColor = LockscreenButtonBackground,
        roundedCornerSize = AppTheme.dimensions.buttonCornerRadius,
    )
)
