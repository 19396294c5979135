package com.lanvora.headlines.v2.features.lockscreen.viewmodel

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
}
