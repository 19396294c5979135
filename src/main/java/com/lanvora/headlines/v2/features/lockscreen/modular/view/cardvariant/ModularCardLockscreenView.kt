/*
 * Builds the card-style modular lock screen in Jetpack Compose and turns the view model's one-off
 * side effects into navigation, keyguard dismissal and pager scrolling. ModularCardLockscreenView
 * collects the view model's state, works out the carousel page count, and creates the pager and
 * the saved customization states. It hands these to MainLockscreenView, which lays out the clock
 * and widgets, the notification icons, the card carousel, the bottom shortcuts, the kebab menu,
 * the customization overlay and the review dialog. User input goes back as LockScreenAction values
 * through doAction and as unlocks through onUnlock. Meanwhile collectLockscreenSideEffects runs
 * for the screen's lifetime, and the overlay's visibility flag is shared by the long-press
 * gestures, the overlay and the lifecycle observer that clears it on stop.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.KebabMenuModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemKebabMenu
import com.lanvora.headlines.v2.features.lockscreen.view.KebabMenuState
import com.lanvora.headlines.v2.features.lockscreen.view.modularLockscreenKebabMenuItems
import com.lanvora.headlines.v2.features.lockscreen.view.modularLockscreenKebabMenuStyle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.lanvora.headlines.v2.core.ui.composables.ComposableLifecycle
import com.lanvora.headlines.v2.features.inappreview.ui.InAppReviewLoveDialog
import com.lanvora.headlines.v2.features.inappreview.ui.InAppReviewLoveDialogTheme
import androidx.compose.ui.zIndex
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewAction
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.NotificationTray
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.withAlpha
import com.lanvora.headlines.v2.core.ui.utils.SystemBarsController
import com.lanvora.headlines.v2.core.ui.utils.rememberSystemBarsController
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.animation.LockscreenCarouselAnimationConfig
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.rememberStatusBarHeight
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.rememberSwipeAnimationValues
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.DismissPersonalizeTopicsBottomSheet
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ModularLockscreenNavigation
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.MoveToWebView
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ScrollToNextModule
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.OpenDeeplink
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.OpenNotifications
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.OpenStorytellerScreen
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenBottomContentStyle
import com.lanvora.headlines.v2.features.lockscreen.view.handleLockscreenSideEffect
import com.lanvora.headlines.v2.features.lockscreen.view.dismissLockscreen
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenClockAndWidgets
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockScreenBottomContentConfigurable
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenCustomizationOverlay
import com.lanvora.headlines.v2.features.lockscreen.view.unlockGesture
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.core.actions.AdAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lays out the lock screen in one full-screen ConstraintLayout whose modifier carries both the
 * swipe-up unlock gesture and a long press that opens the customization overlay. Taps, widget
 * clicks and menu choices become LockScreenAction values passed to doAction, and a completed swipe
 * calls onUnlock with UnlockType.SwipeUp.
 */
@Composable
fun MainLockscreenView(
    viewState: ModularCardLockscreenViewState,
    customizationStates: LockscreenCustomizationStates,
    isCustomizationOverlayVisible: MutableState<Boolean>,
    pagerState: PagerState,
    layoutVariant: LayoutVariantModel,
    isVisible: Boolean,
    adComponentProvider: AdComponentProvider,
    adAction: AdAction,
    onUnlock: (UnlockType) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedContentScope,
    doAction: (LockScreenAction) -> Unit,
) {
    // Vertical drag offset, shared as the state object itself with unlockGesture and
    // dragDeltaResetEffect, and read below to derive the swipe animation values.
    val offsetState = remember { mutableFloatStateOf(0f) }
    // containerSize is already in pixels, so this is the window height in pixels, the range the
    // drag offset is measured against by both the swipe values and the unlock gesture.
    val screenHeight = with(LocalDensity.current) {
        LocalWindowInfo.current.containerSize.height.toFloat()
    }
    val coroutineScope = rememberCoroutineScope()
    val systemBars = rememberSystemBarsController()
    val statusBarHeight = rememberStatusBarHeight()
    val swipeAnimationValues = rememberSwipeAnimationValues(offsetState.floatValue, screenHeight)
    // Because offsetState.floatValue is read during composition, this runs again on each
    // recomposition during a drag: the system bars come into view once the first swipe value turns
    // positive and are hidden again when it is zero or below.
    if (swipeAnimationValues.first > 0f) {
        systemBars.showSystemBars()
    } else {
        systemBars.hideSystemBars()
    }
    // getOrNull yields null for any page beyond the card list, for example page 5 of 6 when there
    // are 5 cards and an ad page.
    val itemAtPage = { page: Int -> viewState.carouselCards.getOrNull(page) }
    val resetTrigger = remember { Animatable(0f) }
    // Keyed on both flags, so the trigger snaps back to 0 whenever the screen turns active or
    // inactive, or a refresh starts or ends.
    LaunchedEffect(viewState.isActive, viewState.isRefreshing) {
        resetTrigger.snapTo(0f)
    }
    val hapticFeedback: HapticFeedback = LocalHapticFeedback.current
    // Null when the overlay config or its long-press config is missing; the value is passed as it
    // is to the clock and widgets.
    val longPressDurationMillis =
        viewState.customizationOverlayConfig?.longPressConfig?.duration

    // Both detectors cover the whole screen because fillMaxSize comes first; the unlock drag
    // detector sits before the long-press detector in the chain.
    val modifierDrag =
        Modifier
            .fillMaxSize()
            .unlockGesture(
                viewState.unlockMechanismModel.unlockType,
                offsetState,
                screenHeight
            ) {
                // The unlock callback runs first; the drag offset is zeroed only after
                // dragDeltaResetEffect's delay so the swiped-away content is not snapped back into view
                // while the unlock transition is still running.
                coroutineScope.launch {
                    onUnlock(UnlockType.SwipeUp)
                    dragDeltaResetEffect(offsetState)
                }
            }
            .pointerInput(Unit) {
                // With pointerInput(Unit) this detector is installed once and never restarted, so
                // it keeps the hapticFeedback and flag captured on first composition; only
                // onLongPress is given, so a plain tap does nothing here.
                detectTapGestures(
                    onLongPress = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        isCustomizationOverlayVisible.value = true
                    }
                )
            }
    // Children are placed relative to each other: the notification row hangs below the clock
    // block, the carousel sits on top of the bottom content, and the review dialog's bottom is
    // pinned to the carousel's bottom. Clock and widget actions that are OnWidgetClick go through
    // WidgetTrayHapticConfirm with their widget, and other actions go to doAction unchanged.
    ConstraintLayout(modifier = modifierDrag) {
        val (clockAndWidgetsRef, carouselRef, bottomRef, overlayRef) = createRefs()
        val kebabRef = createRef()
        val inAppReviewLoveDialogRef = createRef()
        val notificationsRef = createRef()
        // The clock and the widgets chosen in the customization overlay, where it puts them.
        LockscreenClockAndWidgets(
            modifier = Modifier.constrainAs(clockAndWidgetsRef) { top.linkTo(parent.top) },
            clockFormatAndPosition = viewState.clockFormatAndPosition,
            widgetsCustomization = viewState.widgetsCustomization,
            spaceBelowWidgets = false,
            longPressDurationInMillis = longPressDurationMillis,
            actionItemClicked = { action ->
                (action as? LockScreenAction.LockscreenCustomization.OnWidgetClick)
                    ?.let { WidgetTrayHapticConfirm(hapticFeedback, doAction)(it.widget) } ?: doAction(action)
            },
            onWidgetsLongPress = {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                isCustomizationOverlayVisible.value = true
            },
        )
        // The other apps' notifications as icons under the clock and widgets, while the overlay's
        // notifications toggle is on and the app has notification access; a tap opens them.
        if (viewState.notificationsToggledStateIsEnabled && viewState.isNotificationPermissionGranted) {
            // Only this branch uses notificationsRef; when it is skipped, the ref is created but
            // never constrained, and no other child links to it.
            Box(
                modifier = Modifier
                    .constrainAs(notificationsRef) {
                        // Tying the top to the clock block's bottom keeps the icon row just below
                        // the clock and widgets, whatever height they take.
                        top.linkTo(clockAndWidgetsRef.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(AppTheme.dimensions.paddingMedium)
                    .clickable { doAction(ModularCardLockscreenViewAction.NotificationsCustomizationClicked) },
            ) {
                // The whole padded Box is the click target, so a tap anywhere on the icons sends
                // NotificationsCustomizationClicked.
                NotificationTray(icons = viewState.statusBarNotificationIcons)
            }
        }
        // The carousel hangs from the top of the bottom content.
        ModularCardCarousel(
            Modifier.constrainAs(carouselRef) { bottom.linkTo(bottomRef.top) },
            pagerState,
            layoutVariant,
            viewState,
            adComponentProvider,
            adAction,
            doAction,
            viewState.widgetsCustomization?.widgets?.isNotEmpty() == true,
            sharedTransitionScope,
            animatedVisibilityScope,
        )
        // The unlock hint between the chosen bottom shortcuts.
        LockScreenBottomContentConfigurable(
            modifier = Modifier
                .constrainAs(bottomRef) { bottom.linkTo(parent.bottom) }
                .fillMaxWidth()
                .height(AppTheme.dimensions.bottomButtonSize * 2)
                .padding(AppTheme.dimensions.paddingMedium),
            leftShortcut = viewState.leftBottomShortcutConfigurable,
            rightShortcut = viewState.rightBottomShortcutConfigurable,
            unlockMechanismModel = viewState.unlockMechanismModel,
            bottomContentStyle = bottomContentStyle(),
            doAction = doAction,
            isShortcutActive = { it == BottomShortcut.FLASHLIGHT && viewState.isFlashlightOn },
        )
        // The kebab menu in the top-right corner: its button opens the panel, whose entries go to
        // the view model (the settings, the topics sheet, the customization overlay).
        if (viewState.topRightActionItemVariant is ItemKebabMenu) {
            // The menu state lives inside this branch, so if the top-right item stops being a
            // kebab menu, the remembered state leaves the composition and the menu comes back
            // closed.
            val kebabItems = modularLockscreenKebabMenuItems()
            // Starts null and is handed only to KebabMenuState through menuState.
            val kebabMenuState = remember { mutableStateOf<KebabMenuModel?>(null) }
            // Open flag for the panel: it is passed to the icon's pointer handler, and an item
            // click clears it before the action is sent.
            val showKebabMenu = remember { mutableStateOf(false) }
            // End alignment keeps the panel's right edge under the icon, and the status bar
            // padding keeps the button clear of the status bar.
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
                // A tap opens or closes the menu, a long press opens the overlay when it is enabled.
                Icon(
                    painterResource(R.drawable.ic_lockscreen_menu),
                    contentDescription = "Menu",
                    tint = Color.White,
                    modifier = Modifier
                        .padding(AppTheme.dimensions.paddingSmall)
                        .pointerInput(viewState, KebabMenuPointerInputHandler(viewState, customizationStates, hapticFeedback, doAction, showKebabMenu)),
                )
                // Because an item click sets the flag to false first, the panel animates out while
                // MenuItemClicked is being handled.
                AnimatedVisibility(visible = showKebabMenu.value) {
                    KebabMenuState(
                        showAllItems = true,
                        items = kebabItems,
                        onItemClick = { item ->
                            showKebabMenu.value = false
                            doAction(ModularCardLockscreenViewAction.MenuItemClicked(item.item))
                        },
                        menuState = kebabMenuState,
                        style = modularLockscreenKebabMenuStyle(),
                    )
                }
            }
        }
        // A new derived state is built whenever viewState changes, with
        // NotificationsToggleEnabledSupplier as its calculation, so the overlay reads a State
        // rather than a plain Boolean.
        val notificationsToggledStateIsEnabled = remember(viewState) {
            derivedStateOf(NotificationsToggleEnabledSupplier(viewState))
        }
        // The overlay receives the MutableState itself, not its value, so it shares one flag with
        // the long-press handlers and the ON_STOP observer. Its actions go through
        // LockscreenActionInterceptor, built from customizationStates and doAction, rather than
        // straight to doAction.
        LockscreenCustomizationOverlay(
            modifier = Modifier.fillMaxSize().constrainAs(overlayRef) { centerTo(parent) },
            isCustomizationOverlayEnabled = isCustomizationOverlayVisible,
            lockescreenTooltipState = customizationStates.tooltipState,
            lockScreenBottomContentStyle = bottomContentStyle(),
            clockSettings = viewState.clockFormatAndPosition,
            leftShortcut = viewState.leftBottomShortcutConfigurable,
            rightShortcut = viewState.rightBottomShortcutConfigurable,
            widgets = viewState.widgetsCustomization,
            showNotifications = notificationsToggledStateIsEnabled,
            isNotificationPermissionGranted = viewState.isNotificationPermissionGranted,
            statusBarNotification = viewState.statusBarNotificationIcons,
            appName = viewState.appName,
            mainLockscreenViewAction = LockscreenActionInterceptor(customizationStates, doAction),
        )
        // The love dialog over the foot of the cards, once the view model shows it.
        val inAppReviewLoveDialogUiModel = viewState.inAppReviewLoveDialogUiModel
        // The dialog needs both a model and the show flag; a model with showInAppReviewLoveDialog
        // false draws nothing.
        if (inAppReviewLoveDialogUiModel != null && viewState.showInAppReviewLoveDialog) {
            // zIndex 10 draws the dialog above the carousel that shares its bottom edge;
            // remember(doAction) keeps the two click handlers as the same objects across
            // recompositions until doAction changes.
            InAppReviewLoveDialog(
                title = inAppReviewLoveDialogUiModel.title,
                description = inAppReviewLoveDialogUiModel.description,
                positiveButtonText = inAppReviewLoveDialogUiModel.positiveButtonText,
                negativeButtonText = inAppReviewLoveDialogUiModel.negativeButtonText,
                positiveButtonClicked = remember(doAction) { InAppReviewPositiveClick(doAction) },
                negativeButtonClicked = remember(doAction) { InAppReviewNegativeClick(doAction) },
                modifier = Modifier.zIndex(10f).constrainAs(inAppReviewLoveDialogRef) { bottom.linkTo(carouselRef.bottom) },
                theme = InAppReviewLoveDialogTheme(
                    backgroundColor = Color(0xF2202124),
                    titleColor = Color.Unspecified,
                    descriptionColor = Color(0xB3FFFFFF),
                ),
            )
        }
    }
    BackHandler(false) {
    }
}

/**
 * Entry point: collects the view model's state, works out the carousel's page count, creates the
 * pager and the saved customization states, draws MainLockscreenView inside AppTheme and starts
 * collecting side effects. The host pager, the keyguard helper, the topic-sheet callbacks and
 * onPostUnlock are used only by the side-effect collector.
 */
@Composable
fun ModularCardLockscreenView(
    viewModel: ModularCardLockscreenViewModel = hiltViewModel(),
    lockScreenNavigation: ModularLockscreenNavigation,
    deviceUnlocker: DeviceUnlocker?,
    hostPagerState: PagerState?,
    isVisible: Boolean,
    onPersonalizeTopicBottomSheetOpen: () -> Unit,
    onForceDismissPersonalizeTopicBottomSheet: () -> Unit,
    onPostUnlock: (UnlockType) -> Unit,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedContentScope,
) {
    // collectAsState without an initial value reads the store's StateFlow, so each new state
    // recomposes this function and everything below it that reads viewState.
    val viewState by viewModel.store.state.collectAsState()
    // The cast throws if the composition has no Activity, so this view must be hosted in one.
    val activity = LocalActivity.current as Activity
    // Tied to this composition: animated carousel scrolls launched in it by the collector are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val systemBarsController = rememberSystemBarsController()
    // Fixed to MODULAR_CARD_BOTTOM; the carousel receives this variant whatever the view state
    // holds.
    val layoutVariant = LayoutVariantModel.MODULAR_CARD_BOTTOM
    // The ad card, when present, takes one extra page
    val adPageCount = if (viewState.adCard != null) 1 else 0
    val animationConfig: LockscreenCarouselAnimationConfig = viewState.lockscreenCarouselAnimationConfig
    // The easing may be null; the collector then jumps pages instead of animating, even when the
    // config is animated.
    val easing = viewState.lockscreenCarouselAnimationConfig.easing
    // The page count is recomputed when the items, the loading flag or the ad presence change. While loading,
    // a fixed number of shimmer placeholder pages is shown; with items, the ad card adds one page,
    // so 5 items plus an ad give 6 pages; with no items and not loading, the pager is empty.
    val pageCountState = remember(viewState.carouselCards, viewState.isLoading, adPageCount) {
        mutableIntStateOf(
            if (viewState.isLoading) {
                MODULAR_CARD_LOCKSCREEN_SHIMMERING_CARDS_COUNT
            } else if (viewState.carouselCards.isNotEmpty()) {
                viewState.carouselCards.size + adPageCount
            } else {
                0
            }
        )
    }
    // The pager takes its count from this lambda, so it follows the current pageCountState value.
    val pagerState = rememberPagerState { pageCountState.intValue }
    // rememberSaveable with the class's saver keeps the customization states across activity
    // recreation, to the extent LockscreenCustomizationStates.saver writes them.
    val customizationStates = rememberSaveable(saver = LockscreenCustomizationStates.saver) {
        LockscreenCustomizationStates()
    }
    val isCustomizationOverlayVisible = customizationStates.isCustomizationOverlayVisible
    // SideEffect runs after every successful composition of this function, so the bars are hidden
    // again on each state change.
    SideEffect {
        systemBarsController.hideSystemBars()
    }
    AppTheme {
        MainLockscreenView(
            viewState = viewState,
            customizationStates = customizationStates,
            isCustomizationOverlayVisible = isCustomizationOverlayVisible,
            pagerState = pagerState,
            layoutVariant = layoutVariant,
            isVisible = isVisible,
            adComponentProvider = viewModel.adComponentProvider,
            adAction = viewModel.adAction,
            onUnlock = viewModel::onUnlock,
            sharedTransitionScope = sharedTransitionScope,
            animatedVisibilityScope = animatedVisibilityScope,
            doAction = viewModel::onAction,
        )
    }
    // Keyed on Unit, the collector starts once and lives as long as this composable, so the
    // animation config and easing it gets are the ones from the first composition and later
    // changes to them do not reach it. When deviceUnlocker is null, a fresh DeviceUnlocker is
    // made. The last lambda ignores the PostUnlockAction it is given and reports
    // UnlockType.SwipeUp.
    LaunchedEffect(Unit) {
        collectLockscreenSideEffects(
            viewModel = viewModel,
            activity = activity,
            navigation = lockScreenNavigation,
            unlocker = deviceUnlocker ?: DeviceUnlocker(),
            customizationStates = customizationStates,
            animationConfig = animationConfig,
            animationEasing = easing,
            scope = coroutineScope,
            carouselPagerState = pagerState,
            dualScreenPagerState = hostPagerState,
            onPersonalizeTopicBottomSheetOpen = onPersonalizeTopicBottomSheetOpen,
            onForceDismissPersonalizeTopicBottomSheet = onForceDismissPersonalizeTopicBottomSheet,
            systemBarsController = systemBarsController,
        ) { onPostUnlock(UnlockType.SwipeUp) }
    }
    // Clearing the flag on ON_STOP means the lock screen comes back without the overlay the next
    // time it starts.
    ComposableLifecycle { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            isCustomizationOverlayVisible.value = false
        }
    }
}

/**
 * The same style is used for the bottom shortcut row and the customization overlay, so both draw
 * the shortcuts alike.
 */
@Composable
fun bottomContentStyle(): LockScreenBottomContentStyle =
    LockScreenBottomContentStyle(
        labelStyle =
            LockScreenBottomContentStyle.LabelStyle(
                fontSize = FontSize.small,
                unlockFeedbackAlpha = 0.7f
            ),
        buttonStyle =
            LockScreenBottomContentStyle.ButtonStyle(
                AppTheme.dimensions.bottomButtonSize,
                AppTheme.dimensions.bottomButtonIconSize,
                Color.White.withAlpha(20.0f),
                Color.White
            )
    )

/**
 * Number of placeholder pages the pager shows while viewState.isLoading is true, whatever the card
 * count.
 */
const val MODULAR_CARD_LOCKSCREEN_SHIMMERING_CARDS_COUNT: Int = 10

// region CollectLockscreenSideEffectsEffect

@OptIn(FlowPreview::class)
private suspend fun collectLockscreenSideEffects(

    viewModel: ModularCardLockscreenViewModel,
    activity: Activity,
    navigation: ModularLockscreenNavigation,
    unlocker: DeviceUnlocker,
    customizationStates: LockscreenCustomizationStates,
    animationConfig: LockscreenCarouselAnimationConfig,
    animationEasing: Easing?,
    scope: CoroutineScope,
    carouselPagerState: PagerState,
    dualScreenPagerState: PagerState?,
    onPersonalizeTopicBottomSheetOpen: () -> Unit,
    onForceDismissPersonalizeTopicBottomSheet: () -> Unit,
    systemBarsController: SystemBarsController,
    onPostUnlock: (DeviceUnlocker.PostUnlockAction) -> Unit
) {
    // Every side effect reaches this collector and is handled in order.
    viewModel.screenState.sideEffects
        .collect { effect ->
            handleLockscreenSideEffect(
                activity = activity,
                sideEffect = effect,
                navigation = navigation,
                unlocker = unlocker,
                getAction = viewModel::onAction
            ) {
                // Effects matched by no branch fall to else and do nothing in this lambda.
                when (effect) {

                    LockScreenSideEffects.OpenLockscreenCustomization -> {
                        // Sets the customization states' open flag; nothing else is done for this
                        // effect.
                        customizationStates.customizationOpenState().value = true
                    }

                    LockScreenSideEffects.OpenCustomizeTopics -> {
                        // The topic sheet is opened through the caller's callback, as the matching
                        // dismiss effect below closes it.
                        onPersonalizeTopicBottomSheetOpen.invoke()
                    }

                    is LockScreenSideEffects.OpenSettings -> {
                        // Settings, deep links, browser links, notification settings, the review
                        // unlock, the native ad and shortcuts all go through dismissKeyguard with
                        // the navigation as its callback. The notification list, web view links
                        // and the storyteller screen are opened without it.
                        unlocker.dismissKeyguard(activity) {
                            navigation.openSettings(effect.brightnessLevel, effect.wifiState)
                        }
                    }

                    is ScrollToNextModule -> {
                        // This is the same as currentIndex < pageCount: with pageCount 6, index 5
                        // scrolls and index 6 is dropped.
                        if (effect.currentIndex <= effect.pageCount - 1) {
                            if (animationConfig.isAnimated() && animationEasing != null) {
                                // Launched in a separate coroutine so that a running scroll
                                // animation does not hold up the collector.
                                scope.launch {
                                    scrollCarouselToNext(
                                        state = carouselPagerState,
                                        effect = effect,
                                        config = animationConfig,
                                        easing = animationEasing
                                    )
                                }
                            } else {
                                // Without animation or easing, the pager jumps straight to
                                // currentIndex, and the collector waits for that scroll before
                                // taking the next effect.
                                carouselPagerState.scrollToPage(effect.currentIndex)
                            }
                        }
                    }

                    is OpenDeeplink -> {
                        unlocker.dismissKeyguard(activity) {
                            navigation.openDeeplink(
                                effect.deeplink,
                                effect.closeLockscreen
                            )
                        }
                    }

                    is LockScreenSideEffects.OpenLinkInBrowser -> {
                        unlocker.dismissKeyguard(activity) {
                            // Browser links always pass true as the second argument, while deep
                            // links take theirs from effect.closeLockscreen.
                            navigation.openDeeplink(effect.url, true)
                        }
                    }

                    LockScreenSideEffects.OnCancelLockScreenCustomization -> {
                        // The reset is left to the customization states object, which the overlay
                        // also reads.
                        customizationStates.cancelCustomization()
                    }

                    is LockScreenSideEffects.OpenNotificationSettings -> {
                        unlocker.dismissKeyguard(activity) {
                            navigation.openNotificationSettings()
                        }
                    }

                    is OpenNotifications -> {
                        // Opened directly, with the keyguard left in place.
                        navigation.openNotifications()
                    }

                    is MoveToWebView -> {
                        navigation.openLink(effect.url)
                        // The delay runs inside collect, so any side effect after this one waits
                        // the extra 600 ms; with a null host pager, the page switch is skipped.
                        if (effect.withDelay) {
                            // Switch the dual screen pager to the web view page after a short pause
                            delay(600)
                            dualScreenPagerState?.scrollToPage(1)
                        }
                    }

                    is LockScreenSideEffects.OpenLinkOnLockScreen -> {
                        // Unlike MoveToWebView, no pager switch follows.
                        navigation.openLink(effect.url)
                    }

                    is OpenStorytellerScreen -> {
                        // All five values come from the effect unchanged, in openStoryteller's
                        // parameter order.
                        navigation.openStoryteller(
                            effect.collectionId,
                            effect.firstVideoId,
                            effect.showBottomNavBar,
                            effect.id,
                            effect.closeOnScreenOff
                        )
                    }

                    is LockScreenSideEffects.FeedbackSurvey -> viewModel.inAppReviewLoveDialogManager.showReviewDialog(
                        activity,
                        { systemBarsController.hideSystemBars() },
                        false
                    )

                    is LockScreenSideEffects.UnlockForPlayStoreReview -> {
                        // RequestPlayStoreReview is handed to onPostUnlock after the dismissal;
                        // the lambda passed from ModularCardLockscreenView reports
                        // UnlockType.SwipeUp for it.
                        unlocker.dismissKeyguard(activity) { onPostUnlock(DeviceUnlocker.PostUnlockAction.RequestPlayStoreReview) }
                    }

                    is DismissPersonalizeTopicsBottomSheet -> {
                        // Closes the topic sheet through the caller's callback, with no keyguard
                        // step.
                        onForceDismissPersonalizeTopicBottomSheet.invoke()
                    }

                    // The ad's page shows once the device is unlocked and the lock screen closed.
                    LockScreenSideEffects.UnlockForNativeAd -> unlocker.dismissKeyguard(activity) { navigation.onUnlocked(activity) }

                    is LockScreenSideEffects.LaunchLockscreenShortcut -> unlocker.dismissKeyguard(activity) {
                        // Inside the dismissal callback, the shortcut is launched first and the
                        // lock screen is closed after it.
                        navigation.launchShortcut(effect.shortcut)
                        dismissLockscreen(activity, true, true)
                    }

                    else -> Unit
                }
            }
        }
}
// endregion
