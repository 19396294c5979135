/*
 * Turns each lockscreen side effect from the carousel view model into UI work: setting Compose
 * dialog and web view flags, navigating, scrolling the pager, or routing work through the device
 * unlocker. The caller owns the MutableState flags and the pager state, and this function only
 * writes to them. Settings, external links, notification settings, in-app update, review and
 * ad-click unlocks go through dismissKeyguard with a handler or lambda instead of running
 * directly. Customize topics and notifications navigate at once. Only the pager scroll starts a
 * coroutine, so the function does not wait for the animation.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import android.app.Activity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.lanvora.headlines.v2.core.ui.utils.SystemBarsController
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.data.remoteconfig.DefaultValueSupplier
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CloseWebView
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.OpenUriWithSuitableApp
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.ScrollToCarouselItem
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.clearSnackBarMessage
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.navigation.LockScreenNavigation
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun handleLockScreenSideEffect(
    onPostUnlock: (DeviceUnlocker.PostUnlockAction) -> Unit,
    viewModel: CarouselLockScreenViewModel,
    lockScreenNavigation: LockScreenNavigation,
    action: LockScreenSideEffects,
    deviceUnlocker: DeviceUnlocker,
    activity: Activity,
    scope: CoroutineScope,
    pagerState: PagerState,
    showInstructionDialog: MutableState<Boolean>,
    showWebViewOnLockscreen: MutableState<Boolean>,
    webViewData: MutableState<WebViewData?>,
    showKebabMenu: MutableState<Boolean>,
    showInAppUpdateDialog: MutableState<Boolean>,
    showFeedbackDialog: MutableState<Boolean>,
    systemBarsController: SystemBarsController
) {
    when (action) {
        LockScreenSideEffects.OpenCustomizeTopics -> {
            lockScreenNavigation.openCustomizeTopics()
        }

        is LockScreenSideEffects.OpenNotifications -> {
            // Either the instruction dialog is raised or navigation happens, never both in one
            // call.
            if (action.showInstructionDialog) {
                showInstructionDialog.value = true
            } else {
                lockScreenNavigation.openNotifications()
            }
        }

        is LockScreenSideEffects.OpenSettings ->
            LockScreenEffectHandler(action, lockScreenNavigation, activity).let {
                // The settings handler is given to dismissKeyguard with the activity instead of
                // navigating here, unlike customize topics above.
                deviceUnlocker.dismissKeyguard(activity, it)
            }

        is LockScreenSideEffects.OpenLinkOnLockScreen -> {
            // The visibility flag and the url are set in the same call, so the web view has data
            // as soon as it is shown.
            showWebViewOnLockscreen.value = true
            webViewData.value = WebViewData(url = action.url)
        }

        is OpenUriWithSuitableApp -> deviceUnlocker.dismissKeyguard(activity, LockScreenSideEffectAction(action, activity, 0))

        is LockScreenSideEffects.OpenLinkInBrowser ->
            deviceUnlocker.dismissKeyguard(activity, LockScreenSideEffectAction(action, activity, 1))

        is CloseWebView -> {
            showWebViewOnLockscreen.value = false
            // Closing the web view also clears the snackbar message through the view model, so a
            // message raised while the page was open is not left behind.
            viewModel.intent { clearSnackBarMessage() }
        }

        is LockScreenSideEffects.ExitOnboarding -> activity.finishAndRemoveTask()

        is ScrollToCarouselItem -> {
            // animateScrollToPage suspends for the length of the animation, so it runs in the
            // supplied scope and the handler returns right away.
            scope.launch {
                pagerState.animateScrollToPage(
                    page = action.index
                )
            }
        }

        is LockScreenSideEffects.OpenNotificationDialog -> {
            showInstructionDialog.value = true
            // The kebab menu is closed as the dialog opens, so the two are not shown at the same
            // time.
            showKebabMenu.value = false
        }

        is LockScreenSideEffects.OpenNotificationSettings -> {
            deviceUnlocker.dismissKeyguard(activity, LockScreenNavigationAction(lockScreenNavigation, activity, 0))
            // The dialog flag is cleared in this call, not inside the handler passed to
            // dismissKeyguard.
            showInstructionDialog.value = false
        }

        is LockScreenSideEffects.CloseNotificationDialog -> {
            showInstructionDialog.value = false
        }

        is LockScreenSideEffects.ShowInAppUpdateDialog -> {
            showInAppUpdateDialog.value = true
        }

        is LockScreenSideEffects.OnInAppUpdateLater -> {
            showInAppUpdateDialog.value = false
        }

        is LockScreenSideEffects.OnInAppUpdateNow -> {
            showInAppUpdateDialog.value = false
            // The update dialog is hidden first, and navigating to the update screen is put off
            // into the lambda given to dismissKeyguard.
            deviceUnlocker.dismissKeyguard(activity) { lockScreenNavigation.navigateToInAppUpdate() }
        }

        is LockScreenSideEffects.UnlockForPlayStoreReview -> {
            deviceUnlocker.dismissKeyguard(activity) {
                // The review request is not started here; it is passed to the caller's
                // onPostUnlock from inside the dismissKeyguard lambda.
                onPostUnlock(DeviceUnlocker.PostUnlockAction.RequestPlayStoreReview)
            }
        }

        is LockScreenSideEffects.FeedbackSurvey -> {
            // The flag is raised before the survey is requested and lowered when it is cancelled.
            showFeedbackDialog.value = true
            viewModel.inAppReviewLoveDialogManager.showReviewDialog(
                activity,
                {
                    showFeedbackDialog.value = false
                    // Besides lowering the flag, the cancel callback hides the system bars again.
                    systemBarsController.hideSystemBars()
                },
                false
            )
        }

        is LockScreenSideEffects.UnlockForNativeAd -> {
            // The fixed tag lets ad-click unlocks be picked out in the log before dismissKeyguard
            // is called.
            Timber.tag("DeviceUnlocker").d("Initiate unlock via ad click side effect")
            deviceUnlocker.dismissKeyguard(activity, DefaultValueSupplier(10))
        }
    }
}
