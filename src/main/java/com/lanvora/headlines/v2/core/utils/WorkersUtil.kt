package com.lanvora.headlines.v2.core.utils

/**
 * Schedules and cancels the app's background workers (implemented by WorkersUtilImpl).
 */
interface WorkersUtil {
    fun cancelWorkers()

    fun schedulePeriodicWork()

    suspend fun scheduleEssentialConfigSync()

    suspend fun schedulePeriodicContentFetchWorker()

    fun scheduleForegroundServiceMonitor()

    fun scheduleOneTimeContentFetchWorker()
}
