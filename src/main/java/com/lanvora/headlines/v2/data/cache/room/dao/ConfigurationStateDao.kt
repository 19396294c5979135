/*
 * Reads and writes the configuration state row with id 1: saving replaces a row with the same id,
 * and reads return that row or null.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvora.headlines.v2.data.cache.room.entities.ConfigurationStateEntity
import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object (DAO) for the configuration state row.
 */
@Dao
interface ConfigurationStateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveConfigurationState(configuration: ConfigurationStateEntity)

    /**
     * Only id 1 is read, so a state saved under another id is stored but never returned by either
     * query.
     */
    @Query("SELECT * FROM configuration_state WHERE id = 1")
    suspend fun getConfigurationState(): ConfigurationStateEntity?

    @Query("SELECT * FROM configuration_state WHERE id = 1")
    fun observeConfigurationState(): Flow<ConfigurationStateEntity?>
}
