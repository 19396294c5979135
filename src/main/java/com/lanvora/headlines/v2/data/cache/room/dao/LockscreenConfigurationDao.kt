/*
 * Saves the lock screen configuration, replacing any row with the same id, and observes the stored
 * configuration as a Flow.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.LockscreenConfigurationEntity
import kotlinx.coroutines.flow.Flow

/** Data Access Object (DAO) for the lock screen configuration. */
@Dao
interface LockscreenConfigurationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLockscreenConfiguration(configuration: LockscreenConfigurationEntity)

    /**
     * With no WHERE clause, the Flow carries the first row, or null for an empty table, and emits
     * again after each write to the table.
     */
    @Query("SELECT * from lockscreen_configuration")
    fun observeLockscreenConfiguration(): Flow<LockscreenConfigurationEntity?>
}
