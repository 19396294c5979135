package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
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
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.Theme
import com.lanvora.headlines.v2.core.ui.resources.withAlphaPercent
import com.lanvora.headlines.v2.core.ui.utils.rememberSystemBarsController
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.animation.LockscreenCarouselAnimationConfig
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.rememberStatusBarHeight
import com.lanvora.headlines.v2.features.lockscreen.modular.view.common.rememberSwipeAnimationValues
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ModularLockscreenNavigation
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenBottomContentStyle
import com.lanvora.headlines.v2.features.lockscreen.view.unlockGesture
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.core.actions.AdAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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
) {
    val offsetState = remember { mutableFloatStateOf(0f) }
    // The window container size is already in pixels, so the height stays a pixel value; it is the
    // same unit as the drag offset passed to the swipe calculations.
    val screenHeight = with(LocalDensity.current) {
        LocalWindowInfo.current.containerSize.height.toFloat()
    }
    val coroutineScope = rememberCoroutineScope()
    val systemBars = rememberSystemBarsController()
    val statusBarHeight = rememberStatusBarHeight()
    val swipeAnimationValues = rememberSwipeAnimationValues(offsetState.floatValue, screenHeight)
    // System bars are shown as soon as the swipe animation value rises above zero and hidden again
    // when it returns to zero, so the bars follow the unlock drag on every recomposition.
    if (swipeAnimationValues.first > 0f) {
        systemBars.showSystemBars()
    } else {
        systemBars.hideSystemBars()
    }
    // getOrNull keeps pages beyond the item list, such as the extra ad page or shimmer pages, from
    // throwing; they map to null instead.
    val itemAtPage = { page: Int -> viewState.items.getOrNull(page) }
    val resetTrigger = remember { Animatable(0f) }
    // The reset animation is snapped back to zero whenever the active or refreshing flag changes,
    // so a new session or refresh starts from the initial state.
    LaunchedEffect(viewState.isActive, viewState.isRefreshing) {
        resetTrigger.snapTo(0f)
    }
    val hapticFeedback: HapticFeedback = LocalHapticFeedback.current
    val longPressDurationMillis =
        viewState.customizationOverlayConfig?.longPressConfig?.durationMillis

    val modifierDrag =
        Modifier
            .fillMaxSize()
            .unlockGesture(
                UnlockType.SwipeUp,
                offsetState,
                screenHeight
            ) {
                // The unlock callback runs first; the drag offset is zeroed only after
                // RESET_DRAG_DELTA_MILLIS so the swiped-away content is not snapped back into view
                // while the unlock transition is still running.
                coroutineScope.launch {
                    onUnlock(UnlockType.SwipeUp)
                    delay(RESET_DRAG_DELTA_MILLIS)
                    offsetState.floatValue = 0f
                }
            }
            .pointerInput(Unit) {
                // A long press gives haptic feedback and opens the customization overlay; this
                // detector sits after the unlock gesture in the modifier chain.
                detectTapGestures(
                    onLongPress = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        isCustomizationOverlayVisible.value = true
                    }
                )
            }
    ConstraintLayout(modifier = modifierDrag) {
    }
    BackHandler(false) {
    }
}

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
    val viewState by viewModel.store.state.collectAsState()
    // This cast assumes the view is always hosted in an Activity; a null local activity would
    // throw here.
    val activity = LocalActivity.current as Activity
    val coroutineScope = rememberCoroutineScope()
    val systemBarsController = rememberSystemBarsController()
    val layoutVariant = LayoutVariantModel.MODULAR_CARD_BOTTOM
    // The ad card, when present, takes one extra page
    val adPageCount = if (viewState.adCard != null) 1 else 0
    val animationConfig: LockscreenCarouselAnimationConfig = viewState.animationConfig
    val easing = viewState.animationConfig.easing
    // The page count is recomputed only when the items or the loading flag change. While loading,
    // a fixed number of shimmer placeholder pages is shown; with items, the ad card adds one page,
    // so 5 items plus an ad give 6 pages; with no items and not loading, the pager is empty.
    val pageCountState = remember(viewState.items, viewState.isLoading) {
        mutableIntStateOf(
            if (viewState.isLoading) {
                MODULAR_CARD_LOCKSCREEN_SHIMMERING_CARDS_COUNT
            } else if (viewState.items.isNotEmpty()) {
                viewState.items.size + adPageCount
            } else {
                0
            }
        )
    }
    // The pager reads the count through a lambda, so it picks up later changes to pageCountState
    // without the pager state being recreated.
    val pagerState = rememberPagerState { pageCountState.intValue }
    // Customization state survives configuration changes and process recreation through its saver,
    // unlike the overlay visibility flag, which is only remembered.
    val customizationStates = rememberSaveable(saver = LockscreenCustomizationStates.saver) {
        LockscreenCustomizationStates()
    }
    val isCustomizationOverlayVisible = remember { mutableStateOf(false) }
    LaunchedEffect(customizationStates.customizationState.value) {
    }
    // Hiding the system bars after every successful composition keeps them hidden even if
    // something else shows them between recompositions.
    SideEffect {
        systemBarsController.hideSystemBars()
    }
    Theme {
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
            animatedVisibilityScope = animatedVisibilityScope
        )
    }
    LaunchedEffect(Unit) {
    }
    // The customization overlay is closed when the screen stops, so it is not still open when the
    // lockscreen returns.
    ComposableLifecycle(null) { _, event ->
        if (event == Lifecycle.Event.ON_STOP) {
            isCustomizationOverlayVisible.value = false
        }
    }
}

@Composable
fun bottomContentStyle(): LockScreenBottomContentStyle =
    LockScreenBottomContentStyle(
        labelStyle =
            LockScreenBottomContentStyle.LabelStyle(
                lineHeight = FontSize.small,
                alpha = 0.7f
            ),
        buttonStyle =
            LockScreenBottomContentStyle.ButtonStyle(
                AppTheme.dimens.bottomButtonSize,
                AppTheme.dimens.bottomButtonIconSize,
                Color.White.withAlphaPercent(20.0f),
                Color.White
            )
    )

/**
 * Number of placeholder pages the pager shows while content is loading.
 */
const val MODULAR_CARD_LOCKSCREEN_SHIMMERING_CARDS_COUNT: Int = 10

/**
 * Delay in milliseconds between the swipe-up unlock callback and resetting the drag offset.
 */
const val RESET_DRAG_DELTA_MILLIS: Long = 250
