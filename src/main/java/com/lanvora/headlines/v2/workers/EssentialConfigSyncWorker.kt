/*
 * Loads the essential configuration in the background unless it is already loaded. The worker gets
 * both repositories through a Hilt entry point, checks the loaded flag first and only then syncs.
 * A failed sync returns retry, so WorkManager keeps repeating the work until a sync succeeds or
 * the flag is found set. The nested Scheduler has no members here.
 */
package com.lanvora.headlines.v2.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository
import com.lanvora.headlines.v2.domain.model.repository.EssentialConfigurationRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

/**
 * Enqueued (unique "SyncEssentialConfigWorker", KEEP) while the essential configuration is not
 * loaded: fetches it into the cache, and retries while the fetch fails.
 */
class EssentialConfigSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EssentialConfigSyncWorkerEntryPoint {
        fun configurationStateRepository(): ConfigurationStateRepository

        fun essentialConfigurationRepository(): EssentialConfigurationRepository
    }

    override suspend fun doWork(): Result {
        val entryPoint = EntryPointAccessors
            .fromApplication(applicationContext, EssentialConfigSyncWorkerEntryPoint::class.java)
        // Checking first ends the run without a network fetch when an earlier run has already
        // loaded the configuration.
        if (entryPoint.configurationStateRepository().isEssentialConfigLoaded()) {
            return Result.success()
        }
        // The `when` has no else branch, so DomainResult has exactly these two subtypes; a new
        // subtype would stop this from compiling.
        return when (entryPoint.essentialConfigurationRepository().syncEssentialConfiguration()) {
            is DomainResult.Success -> Result.success()
            is DomainResult.Failure -> Result.retry()
        }
    }

    class Scheduler @Inject constructor()
}
