package com.lanvora.headlines.v2.activities

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.onboarding.model.OnboardingStatus
import com.lanvora.headlines.v2.navigation.AppNavigator
import com.lanvora.headlines.v2.views.OnboardingDialogView
import com.lanvora.headlines.v2.views.RenderLockscreen
import com.lanvora.headlines.v2.views.RenderWallpaper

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
        // The onboarding dialogs open over the lock screen until they are answered.
        val onboardingStatus = remember { mutableStateOf(OnboardingStatus.IN_PROGRESS) }
        if (viewState != null) {
            Box(Modifier.fillMaxSize()) {
                // The modular variants show the device wallpaper (black when it may not be read) behind them.
                if (viewState.lockscreenVariant == LayoutVariantModel.MODULAR_CARD_BOTTOM ||
                    viewState.lockscreenVariant == LayoutVariantModel.MODULAR_BLOCK_BOTTOM
                ) {
                    RenderWallpaper(activity.imageUtil, activity.wallpaperUtil)
                }
                RenderLockscreen(
                    viewState = rememberUpdatedState(viewState),
                    appNavigator = navigator,
                    deviceUnlocker = activity.deviceUnlocker,
                    navController = checkNotNull(activity.navController),
                    isInstructionsDialogVisible = remember { mutableStateOf(false) },
                    onboardingStatus = onboardingStatus,
                    isInAppUpdateDialogVisible = remember { mutableStateOf(false) },
                    onOpenPersonalizeTopicBottomSheet = {},
                    onForceDismissPersonalizeTopicBottomSheet = {},
                    onPostUnlock = {},
                    sharedTransitionScope = transitionScope,
                    animatedVisibilityScope = acs,
                )
            }
            OnboardingDialogView(rememberUpdatedState(viewState), onboardingStatus, activity.userCentrics, remember { mutableStateOf(false) })
        }
        activity.setSystemNavBarHidden(true)
    }
}
