/*
 * Once a day, reaches AppRemoteConfig through a Hilt entry point and registers a listener that
 * logs when its sync completes, then reports success. The nested Scheduler supplies the work name
 * and a one-day periodic request to the PeriodicScheduler contract.
 */
package com.lanvora.headlines.v2.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import com.lanvora.headlines.v2.core.schedulers.PeriodicScheduler
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Once a day: refreshes Remote Config.
 */
class DailyWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DailyWorkerEntryPoint {
        fun remoteConfig(): AppRemoteConfig
    }

    override suspend fun doWork(): Result {
        val entryPoint = EntryPointAccessors.fromApplication(applicationContext, DailyWorkerEntryPoint::class.java)
        // Success is returned right after the listener is registered, without waiting for the
        // sync; the listener only logs.
        entryPoint.remoteConfig().addOnSyncCompleteListener { Timber.d("Daily remote config sync done") }
        return Result.success()
    }

    class Scheduler @Inject constructor() : PeriodicScheduler {
        override val workName: String = "DailyWorker"

        /**
         * There are no constraints, so runs are not held back for lack of a network.
         */
        override fun buildRequest(): PeriodicWorkRequest =
            PeriodicWorkRequest.Builder(DailyWorker::class.java, 1, TimeUnit.DAYS).build()
    }
}
