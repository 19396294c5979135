/*
 * Chooses and draws the lock screen layout and the wallpaper behind it. RenderLockscreen reads the
 * layout variant from the activity view state and passes the shared navigator, unlocker, dialog
 * flags and callbacks to the matching view. The two modular variants go through ModularLockscreen.
 * It either puts the screen on the first page of a two-page pager beside the discovery page, or
 * draws the screen alone. RenderWallpaper works on its own: it loads the device wallpaper once and
 * draws it full screen.
 */
package com.lanvora.headlines.v2.views

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavHostController
import com.lanvora.headlines.v2.activities.MainActivityViewState
import com.lanvora.headlines.v2.core.utils.ImageUtil
import com.lanvora.headlines.v2.core.utils.WallpaperUtil
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.LockScreenCarouselView
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.DefaultLockScreenView
import com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant.ModularBlockLockscreenView
import com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.ModularCardLockscreenView
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.onboarding.model.OnboardingStatus
import com.lanvora.headlines.v2.features.plusonescreen.view.DiscoveryHomeView
import com.lanvora.headlines.v2.navigation.AppNavigator

/**
 * The content lambda takes a nullable pager state, so the same lambda can go to
 * CarouselScreenWrapper, which supplies a non-null one, and can also be called directly with null.
 */
@Composable
fun ModularLockscreen(
    content: @Composable ((PagerState?, Boolean) -> Unit),
    isPlusOneEnabled: Boolean,
    isSwipeToPlusOneEnabled: Boolean,
    isOnboardingDialogVisible: State<Boolean>,
    appNavigator: AppNavigator,
    navController: NavHostController
) {
    // With plus-one on, the screen is page 0 and DiscoveryHomeView is page 1.
    // isSwipeToPlusOneEnabled only decides whether a user swipe can move between them; when it is
    // false, only code that scrolls the pager can reach the discovery page.
    if (isPlusOneEnabled) {
        CarouselScreenWrapper(
            pageContent = content,
            isVisible = isOnboardingDialogVisible.value,
            secondaryContent = {
                DiscoveryHomeView(navigation = appNavigator)
            },
            isUserScrollEnabled = isSwipeToPlusOneEnabled
        )
    } else {
        // Without plus-one there is no pager, so the content receives null for the pager state.
        content.invoke(null, isOnboardingDialogVisible.value)
    }
}

/**
 * Reading viewState.value in the when makes the selection recompose on view-state changes, so a
 * change of lockscreenVariant swaps the whole view.
 */
@Composable
@OptIn(ExperimentalSharedTransitionApi::class)
fun RenderLockscreen(
    viewState: State<MainActivityViewState>,
    appNavigator: AppNavigator,
    deviceUnlocker: DeviceUnlocker,
    navController: NavHostController,
    isInstructionsDialogVisible: MutableState<Boolean>,
    onboardingStatus: MutableState<OnboardingStatus>,
    isInAppUpdateDialogVisible: MutableState<Boolean>,
    onOpenPersonalizeTopicBottomSheet: () -> Unit,
    onForceDismissPersonalizeTopicBottomSheet: () -> Unit,
    onPostUnlock: ((Boolean) -> Unit),
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedContentScope
) {
    // derivedStateOf yields a Boolean that is true only for COMPLETED, so readers recompose only
    // when that Boolean flips, not on every status change. remember keeps one instance across
    // recompositions. Every variant receives it as isOnboardingDialogVisible.
    val onboardingCompleted =
        remember { derivedStateOf { onboardingStatus.value == OnboardingStatus.COMPLETED } }
    when (viewState.value.lockscreenVariant) {
        // The default layout gets neither the dialog-visibility callbacks nor onPostUnlock.
        LayoutVariantModel.DEFAULT -> {
            DefaultLockScreenView(
                appNavigator = appNavigator,
                deviceUnlocker = deviceUnlocker,
                onOpenPersonalizeTopicBottomSheet = onOpenPersonalizeTopicBottomSheet,
                isOnboardingDialogVisible = onboardingCompleted
            )
        }

        // MPU_BOTTOM and DOUBLE_CARD_BOTTOM use the same view and differ only in layoutVariant.
        // The two callbacks copy the view's dialog visibility into the caller's MutableStates, so
        // the caller sees those dialogs open and close.
        LayoutVariantModel.MPU_BOTTOM -> {
            LockScreenCarouselView(
                lockScreenNavigation = appNavigator,
                deviceUnlocker = deviceUnlocker,
                layoutVariant = LayoutVariantModel.MPU_BOTTOM,
                onInstructionsDialogVisibilityChanged = {
                    isInstructionsDialogVisible.value = it
                },
                onInAppUpdateDialogVisibilityChanged = {
                    isInAppUpdateDialogVisible.value = it
                },
                isOnboardingDialogVisible = onboardingCompleted,
                onPostUnlock = onPostUnlock
            )
        }

        // This branch is wired the same way as MPU_BOTTOM. onPostUnlock is passed through
        // unchanged, so the view chooses the Boolean it reports.
        LayoutVariantModel.DOUBLE_CARD_BOTTOM-> {
            LockScreenCarouselView(
                lockScreenNavigation = appNavigator,
                deviceUnlocker = deviceUnlocker,
                layoutVariant = LayoutVariantModel.DOUBLE_CARD_BOTTOM,
                onInstructionsDialogVisibilityChanged = {
                    isInstructionsDialogVisible.value = it
                },
                onInAppUpdateDialogVisibilityChanged = {
                    isInAppUpdateDialogVisible.value = it
                },
                isOnboardingDialogVisible = onboardingCompleted,
                onPostUnlock = onPostUnlock
            )
        }

        // The content lambda hands the plus-one pager's state (null without the pager) to the
        // screen, which moves it to the discovery page; it ignores the visibility it receives.
        LayoutVariantModel.MODULAR_BLOCK_BOTTOM -> {
            // The modular view's unlock callback takes no argument, so it is adapted to always
            // report true to onPostUnlock. The two plus-one flags are read from the current view
            // state on each recomposition.
            ModularLockscreen(
                content = { pagerState, _ ->
                    ModularBlockLockscreenView(
                        navigation = appNavigator,
                        unlocker = deviceUnlocker,
                        pagerState = pagerState,
                        isVisible = true,
                        onPersonalizeTopicBottomSheetOpen = onOpenPersonalizeTopicBottomSheet,
                        onPostUnlock = { onPostUnlock(true) }
                    )
                },
                isPlusOneEnabled = viewState.value.isPlusOneEnabled,
                isSwipeToPlusOneEnabled = viewState.value.isSwipeToPlusOneEnabled,
                isOnboardingDialogVisible = onboardingCompleted,
                appNavigator = appNavigator,
                navController = navController
            )
        }

        // Unlike the block variant, the card view also gets a callback that forces the topic
        // bottom sheet closed. It also gets the shared-transition and animated-content scopes that
        // shared-element animation needs.
        LayoutVariantModel.MODULAR_CARD_BOTTOM -> {
            ModularLockscreen(
                content = { pagerState, _ ->
                    ModularCardLockscreenView(
                        lockScreenNavigation = appNavigator,
                        deviceUnlocker = deviceUnlocker,
                        hostPagerState = pagerState,
                        isVisible = true,
                        onPersonalizeTopicBottomSheetOpen = onOpenPersonalizeTopicBottomSheet,
                        onForceDismissPersonalizeTopicBottomSheet =
                            onForceDismissPersonalizeTopicBottomSheet,
                        onPostUnlock = { onPostUnlock(true) },
                        sharedTransitionScope = sharedTransitionScope,
                        animatedVisibilityScope = animatedVisibilityScope
                    )
                },
                isPlusOneEnabled = viewState.value.isPlusOneEnabled,
                isSwipeToPlusOneEnabled = viewState.value.isSwipeToPlusOneEnabled,
                isOnboardingDialogVisible = onboardingCompleted,
                appNavigator = appNavigator,
                navController = navController
            )
        }

        else -> {}
    }
}

/**
 * Draws a full-screen black box, then draws the device wallpaper over it once the wallpaper has
 * loaded.
 */
@Composable
fun RenderWallpaper(
    imageUtil: ImageUtil,
    wallpaperUtil: WallpaperUtil
) {
    // The state starts as null, so only black shows until loading ends. remember keeps the loaded
    // image across recompositions.
    val wallpaperBitmap: MutableState<ImageBitmap?> = remember { mutableStateOf(null) }
    // Keyed on Unit, the load runs once when this enters composition and is cancelled if it leaves
    // composition. It does not run again while the view stays shown.
    LaunchedEffect(Unit) {
        val wallpaperManager = wallpaperUtil.getWallpaperBitmap()
        // If setImageSource returns null, the state stays null and only the black box is drawn.
        wallpaperBitmap.value =
            imageUtil.setImageSource(wallpaperManager)?.asImageBitmap()
    }

    // Wallpaper Background
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        // Crop scales the image to cover the box while keeping its aspect ratio, then centres it
        // and cuts off the overflow. For example, a 1080x1920 image in a 1080x2400 box is scaled
        // by max(1, 1.25) = 1.25 to 1350x2400, and 135 px are cut from each side.
        wallpaperBitmap.value?.let { bitmap ->
            Image(
                bitmap = bitmap,
                contentDescription = "wallpaper",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
