package com.lanvora.headlines.v2.features.lockscreen.viewmodel

import android.content.Intent
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType

/** What the lock screen's view model asks its screen to do once; each variant adds its own effects in its package. */
interface LockScreenSideEffects {
    /** A native ad was clicked: unlock the device so that the ad's page shows. */
    data object UnlockForNativeAd : LockScreenSideEffects

    /** Close the lock screen, leaving the device locked. */
    data object Dismiss : LockScreenSideEffects

    /** Unlock the device, then close the lock screen. */
    data class Unlock(val unlockType: UnlockType) : LockScreenSideEffects

    data class OpenLinkInBrowser(val url: String) : LockScreenSideEffects

    data object OpenLockscreenCustomization : LockScreenSideEffects

    data object OnCancelLockScreenCustomization : LockScreenSideEffects

    data object OpenCustomizeTopics : LockScreenSideEffects

    /** Unlock, then open the app's settings. */
    data class OpenSettings(val brightnessLevel: String, val wifiState: String? = null) : LockScreenSideEffects

    data object OpenNotificationSettings : LockScreenSideEffects

    /** Open [url] over the lock screen, without unlocking. */
    data class OpenLinkOnLockScreen(val url: String) : LockScreenSideEffects

    /** Ask for feedback in the love dialog. */
    data object FeedbackSurvey : LockScreenSideEffects

    /** Unlock, then ask for a Play Store review. */
    data object UnlockForPlayStoreReview : LockScreenSideEffects

    /** Open the notifications, or show how to grant access first when [showInstructionDialog]. */
    data class OpenNotifications(val showInstructionDialog: Boolean) : LockScreenSideEffects

    /** Leave onboarding: the lock screen's task closes. */
    data object ExitOnboarding : LockScreenSideEffects

    data object OpenNotificationDialog : LockScreenSideEffects

    data object CloseNotificationDialog : LockScreenSideEffects

    data object ShowInAppUpdateDialog : LockScreenSideEffects

    data object OnInAppUpdateLater : LockScreenSideEffects

    /** Unlock, then start the in-app update. */
    data object OnInAppUpdateNow : LockScreenSideEffects

    /** Unlock, then launch the lock screen's [shortcut]. */
    data class LaunchLockscreenShortcut(val shortcut: String) : LockScreenSideEffects

    /** Unlock, then start the browser with [intent]. */
    data class OpenBrowser(val intent: Intent) : LockScreenSideEffects
}
