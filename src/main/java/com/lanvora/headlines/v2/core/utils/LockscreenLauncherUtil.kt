package com.lanvora.headlines.v2.core.utils

/**
 * Opens the lock screen (LockscreenLauncherUtilImpl chooses how).
 */
interface LockscreenLauncherUtil {
    fun launchWithoutTracking()
    fun launchForState()
}
