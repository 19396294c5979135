package com.lanvora.headlines.v2.features.lockscreen.viewmodel

import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType

/** What the user does on the lock screen, handed to its view model. */
sealed interface LockScreenAction {
    /** Leave the lock screen without unlocking the device. */
    data object Dismiss : LockScreenAction

    /** The unlock gesture of [unlockType] was completed on the content. */
    data class Unlock(val unlockType: UnlockType) : LockScreenAction

    /** The unlock control of [unlockType] was used. */
    data class UnlockAction(val unlockType: UnlockType) : LockScreenAction

    data class OpenInBrowser(val url: String) : LockScreenAction
}
