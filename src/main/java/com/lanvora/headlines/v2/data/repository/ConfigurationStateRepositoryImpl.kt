/*
 * Keeps the essential-config-synced flag in the single configuration_state row.
 */
package com.lanvora.headlines.v2.data.repository

import com.lanvora.headlines.v2.data.cache.room.dao.ConfigurationStateDao
import com.lanvora.headlines.v2.data.cache.room.entities.ConfigurationStateEntity
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository
import javax.inject.Inject

class ConfigurationStateRepositoryImpl @Inject constructor(
    private val configurationStateDao: ConfigurationStateDao,
) : ConfigurationStateRepository {

    /**
     * Before any save there is no row, which reads as false.
     */
    override suspend fun isEssentialConfigLoaded(): Boolean =
        configurationStateDao.getConfigurationState()?.essentialConfigSyncState ?: false

    override suspend fun setEssentialConfigLoaded(loaded: Boolean) {
        // The entity's default id of 1 is used, so every call targets the same row.
        configurationStateDao.saveConfigurationState(ConfigurationStateEntity(essentialConfigSyncState = loaded))
    }
}
