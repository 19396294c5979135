/*
 * Declares the Room DAO that saves and reads the onboarding configuration; Room builds its
 * implementation from these annotations.
 */
package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingConfigurationEntity

/** Data Access Object (DAO) for the onboarding configuration. */
@Dao
interface OnboardingConfigurationDao {
    /**
     * REPLACE overwrites the row with the same id, which defaults to 1.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveOnboardingConfiguration(onboardingConfig: OnboardingConfigurationEntity)

    /**
     * With no WHERE, the result is null on an empty table.
     */
    @Query("SELECT * from onboarding_configuration")
    suspend fun getOnboardingConfiguration(): OnboardingConfigurationEntity?
}
