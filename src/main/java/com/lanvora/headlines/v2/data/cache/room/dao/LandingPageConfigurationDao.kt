package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvora.headlines.v2.data.cache.room.entities.landing.LandingPageEntity

/**
 * Data Access Object (DAO) for landing page configuration.
 */
@Dao
interface LandingPageConfigurationDao {
    /**
     * Inserts landing page configuration.
     * A row with the same id is replaced due to onConflict = OnConflictStrategy.REPLACE.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLandingPageConfiguration(config: LandingPageEntity)

    /**
     * Retrieves the landing page configuration row.
     * Returns null if no configuration exists.
     */
    @Query("SELECT * from landing_configuration")
    suspend fun getLandingPageConfiguration(): LandingPageEntity?
}
