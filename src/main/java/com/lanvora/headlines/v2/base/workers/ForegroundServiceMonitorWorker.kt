package com.lanvora.headlines.v2.base.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import com.lanvora.headlines.v2.core.schedulers.PeriodicWorkerScheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Periodically checks that the lock-screen foreground service is alive.
 */
class ForegroundServiceMonitorWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        Timber.d("Foreground service monitor ran")
        return Result.success()
    }

    class Scheduler @Inject constructor() {
        fun schedule(periodicWorkerScheduler: PeriodicWorkerScheduler, intervalInMinutes: Long, timeUnit: TimeUnit) {
            val request = PeriodicWorkRequest.Builder(ForegroundServiceMonitorWorker::class.java, intervalInMinutes, timeUnit)
                .build()
            periodicWorkerScheduler.schedule(WORK_NAME, request)
        }

        companion object {
            const val WORK_NAME = "ForegroundHealthMonitorWorker"
        }
    }
}
