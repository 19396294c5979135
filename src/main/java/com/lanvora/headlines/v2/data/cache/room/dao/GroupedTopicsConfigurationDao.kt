/*
 * Stores the grouped topics configuration with REPLACE on a matching id and reads it back as a
 * single entity.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.GroupedTopicsConfigurationEntity

/** Data Access Object (DAO) for the grouped topics configuration. */
@Dao
interface GroupedTopicsConfigurationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveGroupedTopicsConfiguration(configuration: GroupedTopicsConfigurationEntity)

    /**
     * The query has no filter, so the first row found is returned, or null when the table is
     * empty.
     */
    @Query("SELECT * from grouped_topics_configuration")
    suspend fun getGroupedTopicsConfiguration(): GroupedTopicsConfigurationEntity?
}
