/*
 * Background job that fetches modular lock-screen content through ModularRepository and reports
 * the outcome to WorkManager. WorkManager creates the worker with a plain constructor, so the
 * repository comes from a Hilt entry point. A Success result completes the run; any other result
 * asks for a retry. The nested Scheduler builds a periodic request that waits for a connected
 * network and hands it, under a fixed unique name, to PeriodicWorkerScheduler.
 */
package com.lanvora.headlines.v2.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkerParameters
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.schedulers.PeriodicWorkerScheduler
import com.lanvora.headlines.v2.domain.model.repository.modular.ModularRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * Fetches lock-screen content in the background, periodically ("ContentFetchWorkerPeriodic") or
 * once ("ContentFetchWorkerOneTime").
 */
class ContentFetchWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Lets this worker, which is not constructor-injected, reach singleton-scoped bindings from
     * the application component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ContentFetchWorkerEntryPoint {
        fun modularRepository(): ModularRepository
    }

    /** Stores the modular lock screens' groups in the cache; a failed fetch is retried later. */
    override suspend fun doWork(): Result {
        val result = EntryPointAccessors.fromApplication(applicationContext, ContentFetchWorkerEntryPoint::class.java)
            .modularRepository().fetchItems()
        Timber.d("Content fetch worker ran: $result")
        // Any result other than DomainResult.Success returns retry, which makes WorkManager run
        // the work again after its backoff delay.
        return if (result is DomainResult.Success) Result.success() else Result.retry()
    }

    class Scheduler @Inject constructor() {
        /**
         * `intervalInMinutes` is read in `timeUnit`, so (2, HOURS) means every two hours.
         * WorkManager raises any period shorter than 15 minutes to 15 minutes.
         */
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
