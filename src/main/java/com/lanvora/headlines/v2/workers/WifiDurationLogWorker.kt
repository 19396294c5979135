/*
 * Once a day, gets the singleton NetworkStateLogger through a Hilt entry point and has it log and
 * reset the accumulated Wi-Fi time. Because the binding is a singleton, this is the same instance
 * that counts the time.
 */
package com.lanvora.headlines.v2.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import com.lanvora.headlines.v2.core.schedulers.PeriodicScheduler
import com.lanvora.headlines.v2.wifi.duration.NetworkStateLogger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Periodically logs how long the device has been on Wi-Fi (NetworkStateLogger keeps the count).
 */
class WifiDurationLogWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WifiDurationLogWorkerEntryPoint {
        fun networkStateLogger(): NetworkStateLogger
    }

    override suspend fun doWork(): Result {
        EntryPointAccessors.fromApplication(applicationContext, WifiDurationLogWorkerEntryPoint::class.java)
            .networkStateLogger()
            .logWifiDuration()
        // The run always reports success, since logging and resetting produce no result to check.
        return Result.success()
    }

    class Scheduler @Inject constructor() : PeriodicScheduler {
        override val workName: String = "WifiDurationLogWorker"

        /**
         * With a one-day period, each run logs roughly a day's worth of accumulated Wi-Fi time,
         * then starts the count again from zero.
         */
        override fun buildRequest(): PeriodicWorkRequest =
            PeriodicWorkRequest.Builder(WifiDurationLogWorker::class.java, 1, TimeUnit.DAYS).build()
    }
}
