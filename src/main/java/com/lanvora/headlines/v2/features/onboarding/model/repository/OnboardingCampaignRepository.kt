/*
 * Wraps the onboarding campaign DAO so callers can read the stored campaign, store a new one, or
 * remove what is stored, each as a suspending DAO call.
 */
package com.lanvora.headlines.v2.features.onboarding.model.repository

import com.lanvora.headlines.v2.data.cache.room.dao.OnboardingCampaignDao
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingCampaignEntity
import javax.inject.Inject

/** The onboarding campaign that arrived by push and waits to be shown. */
class OnboardingCampaignRepository @Inject constructor(
    private val onboardingCampaignDao: OnboardingCampaignDao,
) {
    /**
     * Null when the DAO has no campaign stored.
     */
    suspend fun getPendingCampaign(): OnboardingCampaignEntity? = onboardingCampaignDao.getCampaign()

    /**
     * Removes every stored campaign through deleteAll, not only the one getPendingCampaign
     * returns.
     */
    suspend fun clearPending() = onboardingCampaignDao.deleteAll()

    suspend fun saveCampaign(campaign: OnboardingCampaignEntity) = onboardingCampaignDao.insertCampaign(campaign)
}
