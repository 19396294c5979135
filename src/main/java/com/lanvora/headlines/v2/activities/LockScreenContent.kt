package com.lanvora.headlines.v2.activities

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.LockScreenCarouselView
import com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant.ModularBlockLockscreenView
import com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.ModularCardLockscreenView
import androidx.compose.runtime.rememberUpdatedState
import com.lanvora.headlines.v2.features.onboarding.model.OnboardingStatus
import com.lanvora.headlines.v2.navigation.AppNavigator
import com.lanvora.headlines.v2.views.OnboardingDialogView

/** The lock-screen destination of the nav graph; the nav bar is hidden over the lock screen. */
class LockScreenContent(
    val transitionScope: SharedTransitionScope,
    val state: State<*>,
    val activity: MainActivity,
    val navigator: AppNavigator,
) {
    @Composable
    fun invoke(acs: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val viewState = state.value as MainActivityViewState?
        when (val variant = viewState?.lockscreenVariant) {
            // The carousel variants, as RenderLockscreen (views/LockscreenComposable.kt) shows them; that
            // function takes their place once the default and modular variants' screens are built.
            LayoutVariantModel.MPU_BOTTOM, LayoutVariantModel.DOUBLE_CARD_BOTTOM -> LockScreenCarouselView(
                lockScreenNavigation = navigator,
                deviceUnlocker = activity.deviceUnlocker,
                layoutVariant = variant,
                onInstructionsDialogVisibilityChanged = {},
                onInAppUpdateDialogVisibilityChanged = {},
                isOnboardingDialogVisible = remember(viewState) { mutableStateOf(viewState.isOnBoardingCompleted) },
                onPostUnlock = {},
            )

            // The modular variants over black, where RenderWallpaper (views/LockscreenComposable.kt) draws the wallpaper.
            LayoutVariantModel.MODULAR_CARD_BOTTOM -> Box(Modifier.fillMaxSize().background(Color.Black)) {
                ModularCardLockscreenView(
                    lockScreenNavigation = navigator, deviceUnlocker = activity.deviceUnlocker, hostPagerState = null, isVisible = true,
                    onPersonalizeTopicBottomSheetOpen = {}, onForceDismissPersonalizeTopicBottomSheet = {}, onPostUnlock = {},
                    sharedTransitionScope = transitionScope, animatedVisibilityScope = acs,
                )
            }

            LayoutVariantModel.MODULAR_BLOCK_BOTTOM -> Box(Modifier.fillMaxSize().background(Color.Black)) {
                ModularBlockLockscreenView(
                    navigation = navigator, unlocker = activity.deviceUnlocker, pagerState = null, isVisible = true,
                    onPersonalizeTopicBottomSheetOpen = {}, onPostUnlock = {},
                )
            }

            else -> LockScreen(navigator)
        }
        // The onboarding dialogs open over the lock screen until they are answered.
        val onboardingStatus = remember { mutableStateOf(OnboardingStatus.IN_PROGRESS) }
        if (viewState != null) OnboardingDialogView(rememberUpdatedState(viewState), onboardingStatus, activity.userCentrics, remember { mutableStateOf(false) })
        activity.setSystemNavBarHidden(true)
    }
}
