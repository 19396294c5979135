package com.lanvora.headlines.v2.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

/**
 * Enqueued (unique "SyncEssentialConfigWorker", KEEP) while the essential configuration is not
 * loaded; retries until it is.
 */
class EssentialConfigSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EssentialConfigSyncWorkerEntryPoint {
        fun configurationStateRepository(): ConfigurationStateRepository
    }

    override suspend fun doWork(): Result {
        val repository = EntryPointAccessors
            .fromApplication(applicationContext, EssentialConfigSyncWorkerEntryPoint::class.java)
            .configurationStateRepository()
        return if (repository.isEssentialConfigLoaded()) Result.success() else Result.retry()
    }

    class Scheduler @Inject constructor()
}
