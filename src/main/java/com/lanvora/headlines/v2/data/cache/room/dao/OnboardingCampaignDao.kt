package com.lanvora.headlines.v2.data.cache.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingCampaignEntity

/** Data Access Object (DAO) for the onboarding campaigns that wait to be shown. */
@Dao
interface OnboardingCampaignDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCampaign(campaign: OnboardingCampaignEntity)

    @Query("SELECT * FROM onboarding_campaign LIMIT 1")
    suspend fun getCampaign(): OnboardingCampaignEntity?

    @Query("DELETE FROM onboarding_campaign")
    suspend fun deleteAll()
}
