/*
 * Declares the Room DAO that saves and reads the ungrouped topics configuration; Room builds its
 * implementation from these annotations.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.UngroupedTopicsConfigurationEntity

/** Data Access Object (DAO) for the customize-content (ungrouped topics) configuration. */
@Dao
interface UngroupedTopicsConfigurationDao {
    /**
     * REPLACE overwrites the row with the same id, which defaults to 1.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUngroupedTopicsConfiguration(configuration: UngroupedTopicsConfigurationEntity)

    /**
     * The result is null when the table is empty.
     */
    @Query("SELECT * from ungrouped_topics_configuration")
    suspend fun getUngroupedTopicsConfiguration(): UngroupedTopicsConfigurationEntity?
}
