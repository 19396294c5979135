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

    /** The user scrolled the carousel from [fromPage] to [toPage]. */
    data class PagerScrolled(val fromPage: Int, val toPage: Int) : LockScreenAction

    /** The carousel pages now at least partly on screen. */
    data class VisibleLockscreenItems(val visibleItems: Set<Int>) : LockScreenAction

    /** The device is covered ([isNear]) or in a dark pocket ([isInPocket]). */
    data class SensorStateChanged(val isNear: Boolean, val isInPocket: Boolean) : LockScreenAction
}
