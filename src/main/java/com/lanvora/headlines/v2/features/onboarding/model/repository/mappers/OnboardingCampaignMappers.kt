/*
 * Turns a cached onboarding campaign entity into the onboarding campaign model.
 */
package com.lanvora.headlines.v2.features.onboarding.model.repository.mappers

import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingCampaignEntity
import com.lanvora.headlines.v2.features.onboarding.model.models.CampaignDataModel
import com.lanvora.headlines.v2.features.onboarding.model.models.OnboardingCampaignModel

/**
 * Campaign id, run id and analytics metadata pass through unchanged; from the campaign data, only
 * title, description and button label are kept, in that positional order.
 */
fun OnboardingCampaignEntity.toOnboardingCampaignModel() = OnboardingCampaignModel(
    campaignId = campaignId,
    runId = runId,
    analyticsMetadata = analyticsMetadata,
    campaignData = CampaignDataModel(campaignData.title, campaignData.description, campaignData.buttonLabel),
)
