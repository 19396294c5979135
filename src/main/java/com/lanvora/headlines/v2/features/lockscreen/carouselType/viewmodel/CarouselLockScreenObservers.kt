/*
 * Startup steps of the carousel lock screen's Orbit container. Each one reads its dependencies
 * from the passed view model and writes only through reduce or postSideEffect. Some are one-shot
 * reads: onboarding, the red dot, the update check and the settings reset. The others collect
 * flows and suspend for as long as their intent runs. Refreshing is signalled through the shared
 * isRefreshing flag. The screen-on and connectivity observers raise it, and
 * observeRefreshContentState turns each rise into one refreshContents call, which always lowers
 * the flag again.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.play.core.install.model.UpdateAvailability
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.InAppUpdateModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.InstructionDialogModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ToolTipModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import org.orbitmvi.orbit.syntax.Syntax
import timber.log.Timber

// The startup intents of CarouselLockScreenContainer that have no file of their own.

internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.observeOnBoardingComplete(
    viewModel: CarouselLockScreenViewModel,
) {
    // The onboarding flag is read once. A later change is not picked up by this step.
    val completed = viewModel.onboardingUtil.isOnboardingComplete()
    reduce { state.copy(isOnboardingCompleted = completed) }
}

/** The kebab menu's red dot shows until the user has opened the menu once. */
internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.observeKebabRedDotState(
    viewModel: CarouselLockScreenViewModel,
) {
    // Only the flag's current value is used here. Later changes are handled by the view model's
    // observeKebabRedDot, which skips this first value.
    val seen = viewModel.kebabRedDotSeen.value
    reduce { state.copy(showKebabRedDot = !seen) }
}

/** With an update in the store, the lock screen offers it in a tooltip and its dialog. */
internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.verifyInAppUpdateAvailability(
    viewModel: CarouselLockScreenViewModel,
) {
    // This turns the update-info task's callback into a suspension. A failed check is logged and
    // resumes with null instead of throwing, so the startup step carries on.
    val info = suspendCancellableCoroutine { continuation ->
        viewModel.appUpdateManager.appUpdateInfo.addOnCompleteListener { task ->
            if (!task.isSuccessful) Timber.e(task.exception, "Update check failed")
            continuation.resume(if (task.isSuccessful) task.result else null)
        }
    }
    // Only UPDATE_AVAILABLE shows anything. A null result or any other availability leaves the
    // state as it was.
    if (info?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
        val context = viewModel.context
        // The tooltip takes its message text first, then its button label.
        val toolTip = ToolTipModel(
            context.getString(R.string.lockscreen_inappupdate_tooltip),
            context.getString(R.string.lockscreen_inappupdate_tooltip_button),
        )
        // The dialog takes title, message, confirm and dismiss, in that order. The notification
        // instructions dialog is built in the same order.
        val dialog = InstructionDialogModel(
            context.getString(R.string.lockscreen_inappupdate_dialog_title),
            context.getString(R.string.lockscreen_inappupdate_dialog_message),
            context.getString(R.string.lockscreen_inappupdate_dialog_button),
            context.getString(R.string.lockscreen_inappupdate_dialog_dismiss),
        )
        // The state is reduced before the side effect is posted, so the update model is already in
        // the state when the dialog effect arrives.
        reduce { state.copy(inAppUpdate = InAppUpdateModel(toolTip, dialog), showInAppUpdateToolTip = true) }
        postSideEffect(LockScreenSideEffects.ShowInAppUpdateDialog)
    }
}

/** Each time a refresh is asked for (at the start, when the screen turns on, back online), the articles are fetched. */
internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.observeRefreshContentState(
    viewModel: CarouselLockScreenViewModel,
) {
    // distinctUntilChanged followed by the true filter means only rises to true start a fetch. The
    // initial state is true, so one fetch runs at start and ends with the flag false. A later
    // screen-on sets it true and triggers one more fetch. Setting it true while it is already true
    // emits nothing, so repeated requests merge into one. This collector never returns, so it
    // keeps its intent running.
    viewModel.container.stateFlow
        .map { it.isRefreshing }
        .distinctUntilChanged()
        .filter { it }
        .collect { refreshContents(viewModel) }
}

/** The screen turning on refreshes the articles; the state tells whether it is on. */
internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.observeDeviceScreenState(
    viewModel: CarouselLockScreenViewModel,
) {
    // The broadcast receiver is bridged into a flow. In the reduce below, a screen-off never
    // clears a pending refresh; only a screen-on raises it. For example, refreshing false with the
    // screen turning on gives true; refreshing true with the screen turning off stays true.
    callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // This sends true for ACTION_SCREEN_ON and false for any other action. With this
                // filter, the only other action is screen-off.
                trySend(intent.action == Intent.ACTION_SCREEN_ON)
            }
        }
        // Both actions are registered so that isScreenOn also drops to false when the screen turns
        // off.
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) }
        ContextCompat.registerReceiver(viewModel.context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // The receiver is unregistered when collection is cancelled, so it lives no longer than
        // the intent that collects it.
        awaitClose { viewModel.context.unregisterReceiver(receiver) }
    }.collect { isScreenOn ->
        reduce { state.copy(isScreenOn = isScreenOn, isRefreshing = state.isRefreshing || isScreenOn) }
    }
}

internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.resetHeadlinesToggleItemVisibilityStateInSettings(
    viewModel: CarouselLockScreenViewModel,
) {
    // This is a one-shot write to the settings preferences; the state is not touched.
    viewModel.settingsPreferences.resetHeadlinesToggleItemVisibility()
}

/** Back online after a failed fetch, the articles are fetched again. */
internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.observeConnectivityChanges(
    viewModel: CarouselLockScreenViewModel,
) {
    // The value starts true, so a first emission of connected does not count as coming back
    // online. For example, with the emissions true, false, true and an OFFLINE error, only the
    // third emission raises the refresh.
    var wasConnected = true
    viewModel.networkMonitor.isConnected.collect { connected ->
        if (connected && !wasConnected && state.errorState != LockscreenError.NOTHING) {
            // This raises the flag rather than fetching directly, so the fetch goes through
            // observeRefreshContentState like every other refresh. After a successful fetch the
            // error is NOTHING, so a reconnection does nothing.
            reduce { state.copy(isRefreshing = true) }
        }
        // This is updated after the check, so the next emission is compared with this one.
        wasConnected = connected
    }
}

/** A click on a native ad unlocks the device, so that the ad's page shows. */
internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.observeGoogleNativeAdClicks(
    viewModel: CarouselLockScreenViewModel,
) {
    // Each click posts one unlock effect. What the click carries is ignored.
    viewModel.googleNativeAdWrapper.adClicks.collect { postSideEffect(LockScreenSideEffects.UnlockForNativeAd) }
}
