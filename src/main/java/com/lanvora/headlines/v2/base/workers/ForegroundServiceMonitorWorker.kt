/*
 * Runs as a periodic WorkManager job. Each run fetches LockScreenServiceUtil from the Hilt
 * singleton component through an entry point, since the constructor takes only the context and
 * parameters, and starts the service when it reports not running. The nested Scheduler builds the
 * periodic request and hands it to PeriodicWorkerScheduler under one fixed unique name.
 */
package com.lanvora.headlines.v2.base.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import com.lanvora.headlines.v2.core.schedulers.PeriodicWorkerScheduler
import com.lanvora.headlines.v2.core.utils.LockScreenServiceUtil
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Periodically checks that the lock-screen foreground service is alive and starts it again when
 * it is not (LockScreenServiceUtil starts it only while the lock screen is enabled).
 */
class ForegroundServiceMonitorWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ForegroundServiceMonitorWorkerEntryPoint {
        fun lockScreenServiceUtil(): LockScreenServiceUtil
    }

    override suspend fun doWork(): Result {
        val lockScreenServiceUtil = EntryPointAccessors
            .fromApplication(applicationContext, ForegroundServiceMonitorWorkerEntryPoint::class.java)
            .lockScreenServiceUtil()
        if (!lockScreenServiceUtil.isLockScreenServiceRunning()) {
            Timber.d("Lock screen service is not running, starting it")
            lockScreenServiceUtil.startLockScreenService()
        }
        // The run reports success whether or not the service had to be started.
        return Result.success()
    }

    class Scheduler @Inject constructor() {
        fun schedule(periodicWorkerScheduler: PeriodicWorkerScheduler, intervalInMinutes: Long, timeUnit: TimeUnit) {
            val request = PeriodicWorkRequest.Builder(ForegroundServiceMonitorWorker::class.java, intervalInMinutes, timeUnit)
                .build()
            // With the KEEP policy in PeriodicWorkerScheduler, a job already scheduled under this
            // name stays as it is and a new interval is ignored.
            periodicWorkerScheduler.schedule(WORK_NAME, request)
        }

        companion object {
            const val WORK_NAME = "ForegroundHealthMonitorWorker"
        }
    }
}
