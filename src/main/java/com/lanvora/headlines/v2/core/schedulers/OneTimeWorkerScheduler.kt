package com.lanvora.headlines.v2.core.schedulers

import androidx.work.WorkManager

/**
 * Gives access to WorkManager for one-time work and cancels the one-time work the app enqueues.
 */
class OneTimeWorkerScheduler(private val workManager: WorkManager) {

    fun workManager(): WorkManager = workManager

    fun cancelOneTimeWork() {
        workManager.cancelUniqueWork(ESSENTIAL_CONFIG_SYNC_WORK)
        workManager.cancelUniqueWork(CONTENT_FETCH_ONE_TIME_WORK)
    }

    companion object {
        // The unique names WorkersUtilImpl enqueues its one-time work under.
        private const val ESSENTIAL_CONFIG_SYNC_WORK = "SyncEssentialConfigWorker"
        private const val CONTENT_FETCH_ONE_TIME_WORK = "ContentFetchWorkerOneTime"
    }
}
