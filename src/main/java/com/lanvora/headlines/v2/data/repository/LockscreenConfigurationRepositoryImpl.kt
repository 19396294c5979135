package com.lanvora.headlines.v2.data.repository

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.data.cache.room.dao.LockscreenConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.CarrierConfigEntity
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.LockscreenConfigurationEntity
import com.lanvora.headlines.v2.data.network.HeadlinesApi
import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class LockscreenConfigurationRepositoryImpl @Inject constructor(
    private val api: HeadlinesApi,
    private val lockscreenConfigurationDao: LockscreenConfigurationDao,
) : LockscreenConfigurationRepository {

    /** A failed fetch leaves the cached configuration as it was. */
    override suspend fun fetchLockscreenConfiguration(): DomainResult<LockscreenConfigurationEntity> {
        val configuration = try {
            api.getLockscreenConfiguration()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return DomainResult.Failure(e)
        }
        lockscreenConfigurationDao.saveLockscreenConfiguration(configuration)
        return DomainResult.Success(configuration)
    }

    override fun observeCarrierConfig(): Flow<CarrierConfigEntity?> =
        lockscreenConfigurationDao.observeLockscreenConfiguration().map { it?.carrierConfig }.distinctUntilChanged()
}
