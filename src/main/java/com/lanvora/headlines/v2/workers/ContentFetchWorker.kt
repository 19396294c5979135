package com.lanvora.headlines.v2.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import com.lanvora.headlines.v2.core.schedulers.PeriodicWorkerScheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Fetches lock-screen content in the background, periodically ("ContentFetchWorkerPeriodic") or
 * once ("ContentFetchWorkerOneTime").
 */
class ContentFetchWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // The content repositories this fetch goes through are not part of the build yet.
        Timber.d("Content fetch worker ran")
        return Result.success()
    }

    class Scheduler @Inject constructor() {
        fun schedule(periodicWorkerScheduler: PeriodicWorkerScheduler, intervalInMinutes: Long, timeUnit: TimeUnit) {
            val request = PeriodicWorkRequest.Builder(ContentFetchWorker::class.java, intervalInMinutes, timeUnit)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            periodicWorkerScheduler.schedule(WORK_NAME, request)
        }

        companion object {
            const val WORK_NAME = "ContentFetchWorkerPeriodic"
        }
    }
}
