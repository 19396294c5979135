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
}
