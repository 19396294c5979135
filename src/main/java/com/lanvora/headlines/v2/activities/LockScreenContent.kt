package com.lanvora.headlines.v2.activities

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import com.lanvora.headlines.v2.core.ui.composables.ComposableLifecycle
import com.lanvora.headlines.v2.core.ui.composables.CustomToast
import com.lanvora.headlines.v2.core.ui.composables.ToastMessage
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.GroupedTopicsType
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.GroupedTopicsView
import com.lanvora.headlines.v2.features.onboarding.model.OnboardingStatus
import com.lanvora.headlines.v2.navigation.AppNavigator
import com.lanvora.headlines.v2.views.OnboardingDialogView
import com.lanvora.headlines.v2.views.RenderLockscreen
import com.lanvora.headlines.v2.views.RenderWallpaper

/**
 * The lock-screen destination of the nav graph; the nav bar is hidden over the lock screen. It
 * counts a session each time it is shown (and takes the launch notification away), opens the
 * grouped topics sheet that the lock screens ask for, and asks for the Play review when an unlock
 * was made for it.
 */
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
        // Each request opens a new sheet (the sheet closes itself on Done or a dismiss); 0 is none.
        val topicsSheetRequest = remember { mutableIntStateOf(0) }
        val toastState = remember { mutableStateOf<ToastMessage?>(null) }
        ComposableLifecycle { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                activity.viewModel.onLockscreenShown()
                activity.fullScreenNotificationManager.cancelNotification()
            }
        }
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
                    onOpenPersonalizeTopicBottomSheet = { topicsSheetRequest.intValue++ },
                    onForceDismissPersonalizeTopicBottomSheet = { topicsSheetRequest.intValue = 0 },
                    onPostUnlock = { requestPlayStoreReview -> if (requestPlayStoreReview) activity.requestPlayStoreReview() },
                    sharedTransitionScope = transitionScope,
                    animatedVisibilityScope = acs,
                )
            }
            if (topicsSheetRequest.intValue > 0) {
                key(topicsSheetRequest.intValue) {
                    GroupedTopicsView(groupedTopicsType = GroupedTopicsType.BOTTOM_SHEET) { _, message ->
                        ToastStateCallback(toastState, 0)(ToastMessage(message, System.currentTimeMillis()))
                    }
                }
            }
            toastState.value?.let { CustomToast(it, ToastDismissCallback(toastState, 0)) }
            OnboardingDialogView(rememberUpdatedState(viewState), onboardingStatus, activity.userCentrics, remember { mutableStateOf(false) })
        }
        activity.setSystemNavBarHidden(true)
    }
}
