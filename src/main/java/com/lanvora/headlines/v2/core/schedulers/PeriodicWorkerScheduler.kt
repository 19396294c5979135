/*
 * Wraps one WorkManager for unique periodic work addressed by name.
 */
package com.lanvora.headlines.v2.core.schedulers

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

/**
 * Enqueues and cancels periodic work by its unique name.
 */
class PeriodicWorkerScheduler(private val workManager: WorkManager) {

    fun schedule(workName: String, request: PeriodicWorkRequest) {
        // KEEP leaves an enqueued job of this name untouched, so calling again neither reschedules
        // it nor changes its interval.
        workManager.enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun cancelWork(workName: String) {
        workManager.cancelUniqueWork(workName)
    }
}
