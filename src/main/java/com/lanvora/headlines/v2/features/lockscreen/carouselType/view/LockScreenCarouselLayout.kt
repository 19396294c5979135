/*
 * Lays out the carousel lock screen inside a ConstraintLayout and defines the state holders the
 * screen passes around. LockScreenCarouselLayout stacks the top bar, the review card, the
 * tooltips, the carousel or a message, the pager dots and the unlock hint in one column.
 * CarouselState bundles what the carousel needs, and CarouselPage draws a single page, either an
 * article or the ad slot. Every click becomes a LockScreenAction passed to doAction.
 * collectLockScreenEvents hands the screen's mutable dialog, menu and web view flags to
 * LockScreenSideEffectsCollector and runs it.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.lanvora.headlines.v2.core.ui.composables.clickableWithGestureInfo
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore
import com.lanvora.headlines.v2.core.ui.utils.SystemBarsController
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.editorial.EditorialView
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewState
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.GestureBlockConfig
import com.lanvora.headlines.v2.features.inappreview.model.InAppReviewLoveDialogUiModel
import com.lanvora.headlines.v2.features.inappreview.ui.InAppReviewLoveDialog
import com.lanvora.headlines.v2.features.inappreview.ui.InAppReviewLoveDialogTheme
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenAction
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.InstructionDialogModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.navigation.LockScreenNavigation
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.AdPlaceholderType
import com.lanvora.lib.ads.AdPlacements
import kotlinx.coroutines.CoroutineScope

/**
 * Set on each article page, so tests can find individual pages; the carousel as a whole uses
 * CAROUSEL_TEST_TAG.
 */
const val CAROUSEL_ITEM_TEST_TAG = "CarouselItemTestTag"

/** The view state with the screen's own flags; the carousel hides while one of its dialogs shows. */
class LockScreenStates(
    val viewState: State<CarouselLockScreenViewState>,
    val pageCount: MutableIntState,
    val isScreenActive: MutableState<Boolean>,
    val notificationInstructionsDialog: MutableState<Boolean>,
    val inAppUpdateDialog: MutableState<Boolean>,
    val isOnboardingDialogVisible: State<Boolean>,
    val adComponentProvider: AdComponentProvider? = null,
) {
    /**
     * derivedStateOf recomputes only when one of the two dialog flags changes, and readers
     * recompose only when the combined result flips. The onboarding flag is not part of it.
     */
    val isOverlayVisible: State<Boolean> = derivedStateOf {
        notificationInstructionsDialog.value || inAppUpdateDialog.value
    }
}

/** What the carousel pager shows and how it moves. */
class CarouselState(
    val layoutVariant: LayoutVariantModel,
    val items: List<ContentItemModel>?,
    val pagerState: PagerState,
    val pageCount: MutableIntState,
    val hasExtraPages: Boolean = false,
    val extraPagesCount: Int = 0,
    val maxSnapPages: Int = 1,
    val gestureBlockConfig: GestureBlockConfig? = null,
    val isOrientationDetectionEnabled: Boolean = false,
    val adComponentProvider: AdComponentProvider? = null,
)

/**
 * The lock screen's layout: the notifications button and the top-right menu, the review question,
 * then the carousel (with an ad page after the articles when one is configured), or in its place
 * the offline or error message, the pager's dots and the unlock hint. It fades with
 * [animatedAlpha] as it is swiped up.
 */
@Composable
fun ConstraintLayoutScope.LockScreenCarouselLayout(
    screenState: CarouselLockScreenViewState,
    doAction: (LockScreenAction) -> Unit,
    states: LockScreenStates,
    showCarousel: Boolean,
    showNoConnection: Boolean,
    showTopBarElements: Boolean,
    inAppReviewLoveDialog: InAppReviewLoveDialogUiModel?,
    showError: Boolean,
    showTopRightKebabMenu: Boolean,
    showPagerIndicator: Boolean,
    pagerState: PagerState,
    layoutVariant: LayoutVariantModel,
    screenInteractionStore: ScreenInteractionStore,
    animatedAlpha: State<Float>,
) {
    /**
     * The menu's open flag, remembered so it survives recomposition, and passed to
     * TopRightKebabMenu.
     */
    val showMenu = remember { mutableStateOf(false) }
    val adComponentProvider = states.adComponentProvider
    /**
     * Re-evaluated only when the provider instance changes; a null provider or an unconfigured
     * placement gives false, so the carousel gets no extra page.
     */
    val hasAdPage = remember(adComponentProvider) { adComponentProvider?.isConfigured(AdPlacements.LOCKSCREEN_CAROUSEL) == true }
    /**
     * createRef and constrainAs come from ConstraintLayoutScope, which is why this composable is
     * an extension on it.
     */
    val content = createRef()
    /**
     * The alpha is clamped to 0..1 because an animated value can overshoot; for example, 1.1 draws
     * fully opaque.
     */
    Column(
        modifier = Modifier
            .constrainAs(content) {
                // Linked to all four parent edges with fillToConstraints, so the column takes the
                // whole layout.
                linkTo(parent.start, parent.top, parent.end, parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .alpha(animatedAlpha.value.coerceIn(0f, 1f)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // SpaceBetween puts the notifications shortcut on the left and the menu on the right; with
        // the menu hidden, the shortcut stays on the left.
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            NotificationsShortcut(Modifier, screenState) { doAction(CarouselLockScreenAction.NotificationsClicked) }
            // getOrNull also ignores any index beyond the current menu list, and a null menu shows
            // an empty list.
            if (showTopRightKebabMenu) {
                // Dismissing the menu reports -1, which names no entry.
                TopRightKebabMenu(
                    { index -> screenState.kebabMenu?.getOrNull(index)?.let { doAction(CarouselLockScreenAction.KebabMenuItemClicked(it)) } },
                    showMenu,
                    Modifier,
                    false,
                    false,
                    screenState.kebabMenu.orEmpty(),
                )
            }
        }
        // The review card needs both the top bar elements and a model; either one missing hides
        // it.
        if (showTopBarElements && inAppReviewLoveDialog != null) {
            // The two answers go to the view model as separate actions; the card itself keeps no
            // answer.
            InAppReviewLoveDialog(
                title = inAppReviewLoveDialog.title,
                description = inAppReviewLoveDialog.description,
                positiveButtonText = inAppReviewLoveDialog.positiveButtonText,
                negativeButtonText = inAppReviewLoveDialog.negativeButtonText,
                positiveButtonClicked = { doAction(LockScreenAction.InAppReviewDialogPositiveAction) },
                negativeButtonClicked = { doAction(LockScreenAction.InAppReviewDialogNegativeAction) },
                modifier = Modifier.padding(16.dp),
                theme = InAppReviewLoveDialogTheme(Color.White, Color.Black, Color.DarkGray),
            )
        }
        // Both tooltips receive the whole screen state and align to the column's end, under the
        // menu.
        CustomizeTopicsToolTip(screenState, doAction, Modifier.align(Alignment.End))
        InAppUpdateToolTip(screenState, doAction, Modifier.align(Alignment.End))
        // Together with the spacer below the pager dots, this splits the free height equally, so
        // the carousel or message block sits centred between the top elements and the unlock hint.
        Spacer(Modifier.weight(1f))
        // Priority is carousel, then no connection, then error; if all three are false, the middle
        // stays empty.
        when {
            // extraPagesCount is fixed at 1 but matters only when hasAdPage is true. A new
            // CarouselState is built on each recomposition.
            showCarousel -> Carousel(
                modifier = Modifier.fillMaxWidth().height(320.dp).testTag(CAROUSEL_TEST_TAG),
                state = CarouselState(
                    layoutVariant,
                    screenState.carouselItems,
                    pagerState,
                    states.pageCount,
                    hasExtraPages = hasAdPage,
                    extraPagesCount = 1,
                    adComponentProvider = adComponentProvider,
                ),
                doAction = doAction,
                screenInteractionStore = screenInteractionStore,
            )

            // The offline and error messages are fixed English text.
            showNoConnection -> MessageText("No connection. Content will load once you are back online.")
            showError -> MessageText("Some content could not be loaded.")
        }
        // PagerIndicator draws one dot per page that pagerState reports.
        if (showPagerIndicator) PagerIndicator(pagerState, Modifier.padding(top = 12.dp))
        Spacer(Modifier.weight(1f))
        // The configured unlock mechanism's title wins; without one, the default hint shows.
        Text(
            text = screenState.initialUnlockMechanism?.title ?: "Swipe up to unlock",
            color = Color.DarkGray,
            // A configured slider unlocks from here, as the swipe does from the content.
            modifier = Modifier.padding(bottom = 32.dp)
                .clickable(screenState.configuration.unlockType == UnlockType.Slider) { doAction(LockScreenAction.UnlockAction(UnlockType.Slider)) },
        )
    }
}

/**
 * The shared grey message used for the offline and error cases.
 */
@Composable
private fun MessageText(text: String) {
    Text(text, color = Color.DarkGray, modifier = Modifier.padding(32.dp))
}

@Composable
private fun PagerIndicator(pagerState: PagerState, modifier: Modifier) {
    // 8dp circles spaced 6dp apart; the current page is dark grey and the rest light grey. With a
    // page count of 0 the row is empty.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Reading currentPage makes the dots recompose as the pager moves to another page.
        repeat(pagerState.pageCount) { page ->
            Box(
                Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(if (page == pagerState.currentPage) Color.DarkGray else Color.LightGray),
            )
        }
    }
}

/**
 * One page of the carousel: the article in its editorial layout; a tap opens it in the browser,
 * unless gestures are blocked while the device is covered or in a pocket. The extra page after the
 * articles is the lock screen's ad slot.
 */
@Composable
fun CarouselPage(
    page: Int,
    state: CarouselState,
    items: List<ContentItemModel>?,
    isGestureBlockEnabled: Boolean,
    isProximityDetectionEnabled: Boolean,
    proximityState: State<Boolean>,
    pocketModeState: State<Boolean>,
    orientationState: State<Boolean>,
    doAction: (LockScreenAction) -> Unit,
    layoutVariant: LayoutVariantModel,
    screenInteractionStore: ScreenInteractionStore,
    hasExtraPages: Boolean,
) {
    // A page with no article (any page at or past the item count, or every page when items is
    // null) shows the ad only if extra pages are on and a provider exists; otherwise it is blank.
    // For example, with 5 items, page 5 is the ad slot.
    val item = items?.getOrNull(page)
    if (item == null) {
        if (hasExtraPages && state.adComponentProvider != null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                state.adComponentProvider.AdComponent(AdPlaceholderType.MPU_LOADING, AdPlacements.LOCKSCREEN_CAROUSEL, Modifier, null)
            }
        }
        return
    }
    // Blocking needs the feature enabled plus one covering signal. Proximity counts only when
    // proximity detection is on, while pocket mode and orientation count on their own.
    val isBlocked = isGestureBlockEnabled &&
        ((isProximityDetectionEnabled && proximityState.value) || pocketModeState.value || orientationState.value)
    Box(
        modifier = Modifier.fillMaxSize().testTag(CAROUSEL_ITEM_TEST_TAG),
        contentAlignment = Alignment.Center,
    ) {
        // Only the click is gated; a blocked article still draws. The article opens in the browser
        // by its url.
        EditorialView(
            mpuModel = item,
            contentSize = null,
            onMpuEditorialClick = { model, _ -> if (!isBlocked) doAction(LockScreenAction.OpenInBrowser(model.url)) },
            onContentDismissed = null,
        )
    }
}

/**
 * Carries out the view model's side effects until the screen leaves composition, through
 * [LockScreenSideEffectsCollector]: a tap closes the lock screen, an unlock and a link to the
 * browser first unlock the device. [onPostUnlock] is told whether a Play Store review is to be
 * asked for once the device is unlocked.
 */
suspend fun collectLockScreenEvents(
    viewModel: CarouselLockScreenViewModel,
    activity: Activity,
    lockScreenNavigation: LockScreenNavigation,
    deviceUnlocker: DeviceUnlocker,
    notificationInstructionsDialog: MutableState<Boolean>,
    showWebView: MutableState<Boolean>,
    webViewData: MutableState<WebViewData?>,
    coroutineScope: CoroutineScope,
    showKebabMenu: MutableState<Boolean>,
    inAppUpdateDialog: MutableState<Boolean>,
    showFeedbackDialog: MutableState<Boolean>,
    pagerState: PagerState,
    onPostUnlock: (Boolean) -> Unit,
    systemBarsController: SystemBarsController,
) = LockScreenSideEffectsCollector(
    viewModel,
    activity,
    lockScreenNavigation,
    deviceUnlocker,
    notificationInstructionsDialog,
    showWebView,
    webViewData,
    coroutineScope,
    showKebabMenu,
    inAppUpdateDialog,
    showFeedbackDialog,
    pagerState,
    { action -> onPostUnlock(action == DeviceUnlocker.PostUnlockAction.RequestPlayStoreReview) },
    systemBarsController,
).run()
