package com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.CarrierConfigEntity
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.LockscreenConfigurationEntity
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.LockScreenConfigurationModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockMechanismModel
import kotlinx.coroutines.flow.Flow

/** The lock screen configuration: fetched from the backend into the cache, observed from it. */
interface LockscreenConfigurationRepository {
    suspend fun fetchLockscreenConfiguration(): DomainResult<LockscreenConfigurationEntity>

    /** The cached carrier configuration, again on every change; null while none is stored. */
    fun observeCarrierConfig(): Flow<CarrierConfigEntity?>

    /** The cached configuration, again on every change; null while none is stored. */
    fun observeConfiguration(): Flow<LockScreenConfigurationModel?>

    /** The cached configuration, fetched first when none is cached; null when there is none to be had. */
    suspend fun getConfiguration(): LockScreenConfigurationModel?

    /** The unlock control shown while no configuration is had. */
    fun getDefaultUnlockMechanism(): UnlockMechanismModel

    /** Whether the user agreed to share their location with the lock screen. */
    fun isUserLocationAccepted(): Boolean
}
