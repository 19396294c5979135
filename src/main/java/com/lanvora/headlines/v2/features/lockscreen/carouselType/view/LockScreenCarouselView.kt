/*
 * Builds the carousel-style lock screen in Compose. LockScreenCarouselView collects the view
 * model's state, keeps local flags for dialogs, the web view, playback and screen activity, starts
 * a one-time event collector that can change those flags, and draws the background, the content
 * and any overlays on top. LockScreenCarouselViewContent works out visibility flags from the state
 * and attaches the dismiss tap and unlock drag before handing everything to the layout. Carousel
 * sizes a HorizontalPager from the items plus any extra pages, adjusts edge padding for the
 * current page, and reports scrolling, visible pages and sensor changes back as LockScreenAction
 * values. Smaller composables draw the tooltips, kebab menu and notification shortcut, and
 * openInBrowser hands a URL to another app.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.lanvora.headlines.v2.core.extensions.empty
import com.lanvora.headlines.v2.core.ui.composables.ComposableLifecycle
import com.lanvora.headlines.v2.core.ui.composables.clickableWithGestureInfo
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.CustomizeTopicsToolTipColor
import com.lanvora.headlines.v2.core.ui.resources.LockScreenBackgroundColor
import com.lanvora.headlines.v2.core.ui.sensors.rememberOrientationState
import com.lanvora.headlines.v2.core.ui.sensors.rememberPocketModeState
import com.lanvora.headlines.v2.core.ui.sensors.rememberProximityState
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore
import com.lanvora.headlines.v2.core.ui.utils.dpToPx
import com.lanvora.headlines.v2.core.ui.utils.rememberPagerScrollTracker
import com.lanvora.headlines.v2.core.ui.utils.rememberSystemBarsController
import com.lanvora.headlines.v2.core.ui.webview.WebViewCallbacks
import com.lanvora.headlines.v2.core.ui.webview.WebViewWithSnackBarView
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewState
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemCustomizeTopics
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemKebabMenu
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.TopRightActionItemVariant
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.navigation.LockScreenNavigation
import com.lanvora.headlines.v2.features.lockscreen.view.DynamicNotificationsComposable
import com.lanvora.headlines.v2.features.lockscreen.view.KebabMenu
import com.lanvora.headlines.v2.features.lockscreen.view.NotificationInstructionDialog
import com.lanvora.headlines.v2.features.lockscreen.view.composables.ArrowedTooltip
import com.lanvora.headlines.v2.features.lockscreen.view.composables.CustomizeTopicsToolTipStyle
import com.lanvora.headlines.v2.features.lockscreen.view.composables.InAppUpdateDialog
import com.lanvora.headlines.v2.features.lockscreen.view.composables.NotificationsComposable
import com.lanvora.headlines.v2.features.lockscreen.view.composables.SimpleArrowedTooltip
import com.lanvora.headlines.v2.features.lockscreen.view.resources.ToolTipArrowPadding
import com.lanvora.headlines.v2.features.lockscreen.view.resources.rememberLockscreenCarouselPagerDimensions
import com.lanvora.headlines.v2.features.lockscreen.view.unlockGesture
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import timber.log.Timber

const val CAROUSEL_TEST_TAG = "CarouselTestTag"

/**
 * Root of the lock screen. The view model comes from Hilt unless the caller passes one, and every
 * user action is sent to it through onAction.
 */
@Composable
fun LockScreenCarouselView(
    viewModel: CarouselLockScreenViewModel = hiltViewModel(),
    lockScreenNavigation: LockScreenNavigation,
    deviceUnlocker: DeviceUnlocker,
    layoutVariant: LayoutVariantModel,
    onInstructionsDialogVisibilityChanged: (Boolean) -> Unit,
    onInAppUpdateDialogVisibilityChanged: (Boolean) -> Unit,
    isOnboardingDialogVisible: State<Boolean>,
    onPostUnlock: (Boolean) -> Unit,
) {
    // collectAsState turns the state holder's stream into Compose State, so every read of
    // state.value below recomposes when the view model publishes a new state.
    val state = viewModel.stateHolder.state.collectAsState()
    // Must be hosted in an Activity, because the cast fails when LocalActivity holds anything
    // else.
    val activity = LocalActivity.current as Activity
    val coroutineScope = rememberCoroutineScope()

    val systemBarsController = rememberSystemBarsController()

    // The dialog flag and the web view flag are saveable, so they survive recreation. The update
    // dialog and playback flags below use plain remember and go back to false.
    val notificationInstructionsDialog = rememberSaveable { mutableStateOf(false) }
    val showWebView = rememberSaveable { mutableStateOf(false) }
    val inAppUpdateDialog = remember { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(false) }
    // Saved together with showWebView, so a restored web view reopens with the same data.
    val webViewData = rememberSaveable { mutableStateOf<WebViewData?>(null) }
    // Stays false until the first ON_RESUME, which the lifecycle observer at the bottom delivers.
    val isScreenActive = remember { mutableStateOf(false) }

    // The pager's count lambda reads this holder, so writing intValue later changes the number of
    // pages without building a new pager. It starts at 0, so the pager is empty until items
    // arrive.
    val pageCount = remember { mutableIntStateOf(0) }
    val pagerState = rememberPagerState(initialPage = 0) { pageCount.intValue }

    // Keyed on the flag's value, so it runs on first composition with false and again after every
    // change, telling the parent about each change.
    LaunchedEffect(notificationInstructionsDialog.value) {
        onInstructionsDialogVisibilityChanged(notificationInstructionsDialog.value)
    }

    LaunchedEffect(inAppUpdateDialog.value) {
        onInAppUpdateDialogVisibilityChanged(inAppUpdateDialog.value)
    }

    // A constant key makes this run once for as long as the screen stays in composition. It is
    // cancelled when the screen leaves. The mutable holders and the pager are passed in so that
    // events can change them from outside composition.
    LaunchedEffect(null) {
        collectLockScreenEvents(
            viewModel,
            activity,
            lockScreenNavigation,
            deviceUnlocker,
            notificationInstructionsDialog,
            showWebView,
            webViewData,
            coroutineScope,
            isScreenActive,
            inAppUpdateDialog,
            isPlaying,
            pagerState,
            onPostUnlock,
            systemBarsController,
        )
    }

    // Runs after every successful recomposition, so the system bar appearance is reapplied each
    // time this screen recomposes.
    SideEffect {
        systemBarsController.refresh()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(
                when {
                    // During playback the background is plain black. Otherwise a vertical gradient
                    // runs from the background color to white and back, and it ends at the full
                    // display height in pixels, so it covers the whole screen and not just the
                    // padded area.
                    isPlaying.value -> Modifier.background(Color.Black)
                    else ->
                        Modifier.background(
                            Brush.verticalGradient(
                                colors =
                                    listOf(
                                        LockScreenBackgroundColor,
                                        Color.White,
                                        LockScreenBackgroundColor,
                                    ),
                                endY = Resources.getSystem().displayMetrics.heightPixels.toFloat(),
                            ),
                        )
                },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the content is inset from the status and navigation bars. The gradient on the
        // Column still runs under them.
        Box(
            modifier = Modifier.systemBarsPadding(),
            contentAlignment = Alignment.Center,
        ) {
            LockScreenCarouselViewContent(
                states = LockScreenStates(
                    state,
                    pageCount,
                    isScreenActive,
                    notificationInstructionsDialog,
                    inAppUpdateDialog,
                    isOnboardingDialogVisible,
                    viewModel.adComponentProvider,
                ),
                pagerState = pagerState,
                layoutVariant = layoutVariant,
                screenInteractionStore = viewModel.screenInteractionStore,
                doAction = viewModel::onAction,
            )
        }
    }

    // The dialogs and the web view come after the Column, so they are drawn over the carousel.
    if (notificationInstructionsDialog.value) {
        NotificationInstructionDialog(
            modifier = null,
            content = state
                .value
                .instructionDialog,
            backgroundColor = LockScreenBackgroundColor,
            onAction = viewModel::onAction,
        )
    }

    if (inAppUpdateDialog.value) {
        InAppUpdateDialog(
            content = state
                .value
                .inAppUpdate,
            backgroundColor = LockScreenBackgroundColor,
            onAction = viewModel::onAction,
        )
    }

    // The webViewData holder itself is passed to onWebViewNavigated, so the view model can update
    // the shown URL and back state in place.
    if (showWebView.value) {
        WebViewWithSnackBarView(
            state
                .value
                .snackBarMsgState,
            webViewData.value,
            { url, canGoBack -> viewModel.onWebViewNavigated(webViewData, url, canGoBack) },
            WebViewCallbacks(
                onPageStarted = { _, url -> viewModel.onWebPageStarted(url) },
                onPageLoadFinish = { data -> viewModel.onWebPageFinished(data.url) },
                onPageLoadError = { data -> viewModel.onWebViewError(data.errorDescription) },
                onPageClosedFromWebView = { viewModel.onWebViewClosed() },
            ),
            { viewModel.onWebViewDismissed() },
            true,
            { isLoading -> viewModel.onWebViewLoadingChanged(isLoading) },
        )
    }

    // Resume and pause switch isScreenActive on and off, and stop sends Dismiss, so the lock
    // screen closes once it is no longer visible.
    ComposableLifecycle { _, event: Lifecycle.Event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                isScreenActive.value = true
            }

            Lifecycle.Event.ON_PAUSE -> {
                isScreenActive.value = false
            }

            Lifecycle.Event.ON_STOP -> {
                viewModel.onAction(LockScreenAction.Dismiss)
            }

            else -> {}
        }
    }

    BackHandler {
        // Back presses are consumed so the lock screen cannot be left this way
    }
}

/**
 * Works out which parts of the layout are shown, from the view state and the shared holders, and
 * wraps the layout in the tap and unlock gestures.
 */
@Composable
fun LockScreenCarouselViewContent(
    states: LockScreenStates,
    pagerState: PagerState,
    layoutVariant: LayoutVariantModel,
    screenInteractionStore: ScreenInteractionStore,
    doAction: (LockScreenAction) -> Unit,
) {
    // Vertical drag offset, which unlockGesture writes while the user drags. It drives the fade
    // below.
    val offsetY = remember { mutableFloatStateOf(0f) }

    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    val screenHeightPx = with(LocalDensity.current) { screenHeight.dp.toPx() }

    // The screen stays fully opaque at offsets of zero or more. Below zero the alpha is (offset +
    // height/4) / 1000. With a 2400 px screen, an offset of -200 gives (-200 + 600) / 1000 = 0.4,
    // and -600 gives 0.
    val targetAlpha = if (offsetY.floatValue >= 0f) 1f else (offsetY.floatValue + screenHeightPx / 4) / 1000

    // The raw target is animated, so the fade follows the drag smoothly. The State itself is
    // passed down and read in the layout.
    val animatedAlpha = animateFloatAsState(targetValue = targetAlpha, label = String.empty())

    val screenState = states.viewState.value

    val unlockType = screenState.configuration.unlockType

    val inAppReviewLoveDialog = screenState.inAppReviewLoveDialog

    // True only when the review dialog is requested and its content exists. It also hides the
    // carousel.
    val showTopBarElements =
        (screenState.showInAppReviewDialog && inAppReviewLoveDialog != null)

    val showTopRightKebabMenu = screenState.kebabMenu != null

    // There is content either when the view model marks it ready or when any lock screen items
    // already exist.
    val hasContent = screenState.isContentReady || !screenState.lockScreenItems.isNullOrEmpty()

    // Error views appear only when no items exist, so items already loaded stay on screen when a
    // later load fails.
    val showNoConnection =
        screenState.errorState.isConnectionUnstable() && screenState.lockScreenItems.isNullOrEmpty()

    val showError =
        screenState.errorState.isOtherError() && screenState.lockScreenItems.isNullOrEmpty()

    // The carousel is hidden while the review prompt or any overlay dialog is showing, and also
    // when there is nothing to show.
    val showCarousel = !showTopBarElements && !states.isOverlayVisible.value && hasContent

    // The page indicator is hidden while an item is expanded or when there are no carousel items.
    val showPagerIndicator =
        screenState.expandedItem == null && screenState.carouselItems.isNotEmpty() && hasContent

    // Any tap on the background sends Dismiss. A completed unlock drag sends Unlock with the
    // configured unlock type, using offsetY and the screen height in pixels.
    val contentModifier = Modifier
        .fillMaxSize()
        .clickableWithGestureInfo {
            doAction(LockScreenAction.Dismiss)
        }
        .unlockGesture(unlockType, offsetY, screenHeightPx) {
            doAction(LockScreenAction.Unlock(unlockType))
        }

    ConstraintLayout(modifier = contentModifier) {
        LockScreenCarouselLayout(
            screenState,
            doAction,
            states,
            showCarousel,
            showNoConnection,
            showTopBarElements,
            inAppReviewLoveDialog,
            showError,
            showTopRightKebabMenu,
            showPagerIndicator,
            pagerState,
            layoutVariant,
            screenInteractionStore,
            animatedAlpha,
        )
    }
}

/**
 * Horizontal pager of lock screen items plus optional extra pages. Its layout depends on the
 * layout variant, the current page and the device sensors.
 */
@Composable
fun Carousel(
    modifier: Modifier,
    state: CarouselState,
    doAction: (LockScreenAction) -> Unit,
    screenInteractionStore: ScreenInteractionStore,
) {
    val layoutVariant = state.layoutVariant
    val items = state.items
    val pagerState = state.pagerState
    val hasExtraPages = state.hasExtraPages
    // Page width, spacing and paddings all come from the layout variant.
    val dimensions = rememberLockscreenCarouselPagerDimensions(layoutVariant)
    Timber.d("Layout Variant is $layoutVariant")
    val endPadding = dimensions.endPadding
    val edgePadding = dimensions.edgePadding
    // Converted to pixels because the visibility check compares it with pager offsets, which are
    // in pixels.
    val pageWidthPx = dimensions.pageWidth.dpToPx()
    val startPadding = dimensions.startPadding

    // These hold the paddings that the page collector below changes. They start with the
    // first-page values.
    val endPaddingState = remember { mutableStateOf(endPadding) }
    val startPaddingState = remember { mutableStateOf(startPadding) }

    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Narrow screens keep the fixed paddings for the double card bottom layout
    val useAnimatedPadding = when (layoutVariant) {
        // On a 320 dp wide screen the double card bottom layout keeps fixed padding. At 360 dp it
        // switches padding as pages change.
        LayoutVariantModel.DOUBLE_CARD_BOTTOM -> screenWidthDp > 320
        else -> true
    }

    // Attached to the pager as a nested scroll connection, and reports each move from one page to
    // another as PagerScrolled.
    val pagerScrollTracker = rememberPagerScrollTracker(pagerState) { fromPage, toPage ->
        doAction(LockScreenAction.PagerScrolled(fromPage, toPage))
    }

    // This sets the count that the pager's lambda reads. With 5 items and 2 extra pages it gives
    // 7. Null items give 0, or only the extra count when extra pages are on.
    state.pageCount.intValue = if (hasExtraPages) {
        (items?.size ?: 0) + state.extraPagesCount
    } else {
        items?.size ?: 0
    }

    // Sends VisibleLockscreenItems only when the set of visible page indexes changes.
    TrackVisibleListItems(
        pagerState = pagerState,
        hasExtraPages = hasExtraPages,
        pageWidthPx = pageWidthPx,
    ) { visibleItems ->
        doAction(LockScreenAction.VisibleLockscreenItems(visibleItems))
    }

    // Each time the current page changes, the first page gets the start padding, the last page
    // gets the end padding, and pages in between get edgePadding on both sides. With 7 pages, page
    // 0 gives (start, edge), page 6 gives (edge, end), and page 3 gives (edge, edge). A single
    // page gets both.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                startPaddingState.value = if (page == 0) startPadding else edgePadding
                endPaddingState.value = if (page == pagerState.pageCount - 1) endPadding else edgePadding
            }
    }

    // A single fling moves at most maxSnapPages pages.
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(state.maxSnapPages),
    )

    // Without a gesture block config, blocking and proximity detection are off and the pocket
    // threshold is null.
    val isGestureBlockEnabled = state.gestureBlockConfig?.isEnabled ?: false
    val isProximityDetectionEnabled = state.gestureBlockConfig?.isProximityDetectionEnabled ?: false
    val pocketModeThreshold = state.gestureBlockConfig?.pocketModeThreshold

    val proximityState = rememberProximityState(isProximityDetectionEnabled)
    val pocketModeState = rememberPocketModeState(pocketModeThreshold)
    val orientationState = rememberOrientationState(state.isOrientationDetectionEnabled)

    // Keyed on both sensor readings, so it reports them once at first composition and again
    // whenever either one changes.
    LaunchedEffect(proximityState.value, pocketModeState.value) {
        doAction(LockScreenAction.SensorStateChanged(proximityState.value, pocketModeState.value))
    }

    // contentPadding uses the animated holders when useAnimatedPadding is true, and otherwise the
    // fixed start and end paddings. Every page has the same fixed width.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.nestedScroll(pagerScrollTracker),
        contentPadding = if (useAnimatedPadding) {
            PaddingValues(start = startPaddingState.value, end = endPaddingState.value)
        } else {
            PaddingValues(start = startPadding, end = endPadding)
        },
        pageSize = PageSize.Fixed(dimensions.pageWidth),
        pageSpacing = dimensions.pageSpacing,
        flingBehavior = flingBehavior,
    ) { page ->
        CarouselPage(
            page,
            state,
            items,
            isGestureBlockEnabled,
            isProximityDetectionEnabled,
            proximityState,
            pocketModeState,
            orientationState,
            doAction,
            layoutVariant,
            screenInteractionStore,
            hasExtraPages,
        )
    }
}

/**
 * Thin wrapper over KebabMenu. Both a selection and a dismissal pass the item index on to onClick.
 */
@Composable
fun TopRightKebabMenu(
    onClick: (Int) -> Unit,
    showMenu: MutableState<Boolean>,
    modifier: Modifier,
    isTypeB: Boolean,
    isLandscape: Boolean,
    items: List<TopRightActionItemVariant>,
) {
    val onDismiss: (Int) -> Unit = remember {
        { item -> onClick(item) }
    }

    // The fourth argument is true only for type B in landscape. The fifth depends on orientation
    // alone.
    KebabMenu(
        modifier,
        items,
        showMenu,
        isTypeB && isLandscape,
        isLandscape,
        { item: Int -> onClick(item) },
        onDismiss,
    )
}

/**
 * Picks the tooltip text from the kind of top right action. Any variant other than the kebab menu
 * or customize topics gives null, and nothing is drawn.
 */
@Composable
fun CustomizeTopicsToolTip(
    state: CarouselLockScreenViewState,
    onAction: (LockScreenAction) -> Unit,
    modifier: Modifier,
) {
    if (state.showTopRightToolTip) {
        (
            when (state.topRightActionItem) {
                is ItemKebabMenu -> state.kebabMenuToolTip
                is ItemCustomizeTopics -> state.customizeTopicsToolTip
                else -> null
            }
        )?.let {
            // Dismissing the tooltip sends the same Dismiss action as a tap on the background. The
            // color follows the Material theme when useMaterialThemeColors is set, and otherwise
            // uses the fixed tooltip color.
            ArrowedTooltip(
                modifier = modifier,
                text = it.text,
                additionalButtonText = it.buttonText,
                style = CustomizeTopicsToolTipStyle(
                    maxWidth = 240.dp,
                    arrowEndPadding = ToolTipArrowPadding,
                    color = if (state.useMaterialThemeColors) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        CustomizeTopicsToolTipColor
                    },
                ),
                onDismiss = { onAction(LockScreenAction.Dismiss) },
            )
        }
    }
}

@Composable
fun InAppUpdateToolTip(
    state: CarouselLockScreenViewState,
    onAction: (LockScreenAction) -> Unit,
    modifier: Modifier,
) {
    // Drawn only when the flag is set and the in-app update state actually has tooltip content.
    if (state.showInAppUpdateToolTip) {
        state.inAppUpdate.toolTip?.let {
            SimpleArrowedTooltip(
                modifier = modifier,
                additionalButtonText = it.buttonText,
                text = it.text,
                backgroundColor = MaterialTheme.colorScheme.primary,
                rotation = ToolTipArrowPadding,
                onDismiss = { onAction(LockScreenAction.Dismiss) },
            )
        }
    }
}

@Composable
fun NotificationsShortcut(
    modifier: Modifier,
    state: CarouselLockScreenViewState,
    onClick: () -> Unit,
) {
    // The dynamic notifications view needs both notification access and the dynamic feature.
    // Otherwise the plain icon is shown, with its unread marker only when there are unread
    // notifications and access is granted.
    if (state.isNotificationAccessGranted && state.isDynamicNotificationsEnabled) {
        DynamicNotificationsComposable(
            modifier = modifier.padding(start = AppTheme.dimensions.medium),
            item = state.notifications,
            onClick = {
                onClick()
            },
        )
    } else {
        NotificationsComposable(
            modifier = modifier.padding(start = AppTheme.dimensions.medium),
            onClick = {
                onClick()
            },
            showNotificationIcon = state.hasUnreadNotifications && state.isNotificationAccessGranted,
        )
    }
}

/**
 * Watches pager layout and sends the set of page indexes that are at least partly on screen.
 */
@Composable
fun TrackVisibleListItems(
    pagerState: PagerState,
    hasExtraPages: Boolean,
    pageWidthPx: Float,
    onVisible: (Set<Int>) -> Unit,
) {
    // Kept outside the effect, so a restart does not report the same set again. It starts empty,
    // so an empty first layout is not reported.
    val visibleItems = remember { mutableStateOf(emptySet<Int>()) }

    // Restarts when the pager or hasExtraPages changes.
    LaunchedEffect(pagerState, hasExtraPages) {
        snapshotFlow { pagerState.layoutInfo }
            .collect { layoutInfo ->
                // A page counts as visible while any part of it lies inside the viewport
                val visibleIndexes = layoutInfo.visiblePagesInfo
                    .filter { pageInfo ->
                        pageInfo.offset + pageWidthPx > layoutInfo.viewportStartOffset &&
                            pageInfo.offset < layoutInfo.viewportEndOffset
                    }
                    .map { it.index }
                    .toSet()
                // For a 900 px page in a 0..1080 viewport: an offset of -800 ends at 100 and
                // counts as visible, -950 ends at -50 and does not, and 1080 starts at the
                // viewport end and does not.
                if (visibleIndexes != visibleItems.value) {
                    visibleItems.value = visibleIndexes
                    onVisible(visibleIndexes)
                }
            }
    }
}

/**
 * Opens the URL in whatever app handles ACTION_VIEW and returns nothing. Every failure is caught
 * and logged, so callers get no error.
 */
fun openInBrowser(
    url: String,
    activity: Activity,
) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        Timber.d("Opening url in browser: $url")
        intent.data = Uri.parse(url)
        // NEW_TASK starts the target in its own task, not on top of the lock screen's task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    } catch (e: Throwable) {
        Timber.e(e, "Cannot start activity for MRAID ad: $url")
    }
}
