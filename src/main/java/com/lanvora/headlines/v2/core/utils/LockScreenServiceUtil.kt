package com.lanvora.headlines.v2.core.utils

/**
 * Starts, stops and checks the lock-screen service (BaseLockScreenServiceUtil implements it).
 */
interface LockScreenServiceUtil {
    suspend fun startLockScreenService()

    fun stopLockScreenService()

    fun isLockScreenServiceRunning(): Boolean
}
