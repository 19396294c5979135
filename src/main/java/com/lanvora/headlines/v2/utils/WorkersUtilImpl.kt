/*
 * Starts and stops the app's background WorkManager jobs. Periodic jobs go to each worker's own
 * Scheduler together with the shared periodicWorkerScheduler, while one-time jobs are built here
 * and enqueued on the WorkManager taken from oneTimeWorkerScheduler. Remote-config intervals of
 * zero or less switch off the content-fetch and foreground-monitor jobs, and content fetch also
 * waits until onboarding is complete. cancelWorkers finds periodic work only by fixed string
 * names.
 */
package com.lanvora.headlines.v2.utils

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.lanvora.headlines.v2.base.workers.ForegroundServiceMonitorWorker
import com.lanvora.headlines.v2.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.headlines.v2.core.schedulers.PeriodicScheduler
import com.lanvora.headlines.v2.core.schedulers.PeriodicWorkerScheduler
import com.lanvora.headlines.v2.core.utils.WorkersUtil
import com.lanvora.headlines.v2.core.utils.model.OnboardingUtil
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository
import com.lanvora.headlines.v2.workers.ContentFetchWorker
import com.lanvora.headlines.v2.workers.DailyWorker
import com.lanvora.headlines.v2.workers.EssentialConfigSyncWorker
import com.lanvora.headlines.v2.workers.WifiDurationLogWorker
import java.util.concurrent.TimeUnit

/**
 * Implementation of WorkersUtil that encapsulates all worker scheduling logic.
 * Consolidates periodic work scheduling for DailyWorker and WifiDurationLogWorker.
 */
class WorkersUtilImpl(
    private val periodicWorkerScheduler: PeriodicWorkerScheduler,
    private val oneTimeWorkerScheduler: OneTimeWorkerScheduler,
    private val dailyWorker: DailyWorker.Scheduler,
    private val essentialConfigSyncScheduler: EssentialConfigSyncWorker.Scheduler,
    private val wifiDurationLogScheduler: WifiDurationLogWorker.Scheduler,
    private val contentFetchWorkerScheduler: ContentFetchWorker.Scheduler,
    private val remoteConfig: AppRemoteConfig,
    private val foregroundServiceMonitorWorkerScheduler: ForegroundServiceMonitorWorker.Scheduler,
    private val configurationStateRepository: ConfigurationStateRepository,
    private val onboardingUtil: OnboardingUtil,
) : WorkersUtil {

    /**
     * Cancels all scheduled background workers.
     */
    override fun cancelWorkers() {
        // Cancel periodic workers
        periodicWorkerScheduler.cancelWork("DailyWorker")
        periodicWorkerScheduler.cancelWork("WifiDurationLogWorker")
        periodicWorkerScheduler.cancelWork("ContentFetchWorkerPeriodic")
        // One-time work is cancelled through its own scheduler, between the periodic
        // cancellations.
        oneTimeWorkerScheduler.cancelOneTimeWork()
        periodicWorkerScheduler.cancelWork("ForegroundHealthMonitorWorker")
    }

    /**
     * Schedules periodic work for daily tasks and Wifi duration logging
     */
    override fun schedulePeriodicWork() {
        // Both workers share one periodicWorkerScheduler; neither depends on remote config or
        // onboarding state.
        PeriodicScheduler.scheduleOn(dailyWorker, periodicWorkerScheduler)
        PeriodicScheduler.scheduleOn(wifiDurationLogScheduler, periodicWorkerScheduler)
    }

    override suspend fun scheduleEssentialConfigSync() {
        // The sync is queued only while the repository reports the essential config as not loaded,
        // so calls made after loading do nothing.
        if (!configurationStateRepository.isEssentialConfigLoaded()) {
            // CONNECTED makes WorkManager hold the job until some network is available.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequest.Builder(EssentialConfigSyncWorker::class.java)
                .setConstraints(constraints)
                .build()
            // KEEP leaves a pending or running job with this unique name untouched, so repeated
            // calls never stack up duplicate syncs.
            oneTimeWorkerScheduler.workManager().enqueueUniqueWork(
                "SyncEssentialConfigWorker",
                ExistingWorkPolicy.KEEP,
                request
            )
        }
    }

    override suspend fun schedulePeriodicContentFetchWorker() {
        // An interval of zero or less, for example 0, returns early and schedules nothing; any job
        // scheduled earlier is not cancelled here.
        if (remoteConfig.getContentFetchWorkerInterval() <= 0L) {
            return
        }

        // Check if onboarding is complete before scheduling
        if (onboardingUtil.isOnboardingComplete()) {
            // A config interval of 30 gives a fetch every 30 minutes.
            contentFetchWorkerScheduler.schedule(
                periodicWorkerScheduler = periodicWorkerScheduler,
                intervalInMinutes = remoteConfig.getContentFetchWorkerInterval(),
                timeUnit = TimeUnit.MINUTES
            )
        }
    }

    override fun scheduleForegroundServiceMonitor() {
        // Like the content fetch, only a positive interval schedules, and a disabled interval
        // leaves any existing job in place.
        if (remoteConfig.getForegroundServiceMonitorInterval() > 0L) {
            foregroundServiceMonitorWorkerScheduler.schedule(
                periodicWorkerScheduler = periodicWorkerScheduler,
                intervalInMinutes = remoteConfig.getForegroundServiceMonitorInterval(),
                timeUnit = TimeUnit.MINUTES
            )
        }
    }

    override fun scheduleOneTimeContentFetchWorker() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequest.Builder(ContentFetchWorker::class.java)
            .setConstraints(constraints)
            .build()
        // REPLACE, unlike the KEEP used for config sync, cancels any pending or running fetch with
        // this name, so each call starts a fresh fetch.
        oneTimeWorkerScheduler.workManager().enqueueUniqueWork(
            "ContentFetchWorkerOneTime",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
