package com.lanvora.headlines.v2.features.onboarding.model.models

/** An onboarding campaign's fields as a push message carries them; any may be missing. */
data class OnboardingCampaignPayloadModel(
    val campaignId: String?,
    val runId: String?,
    val campaignData: String?,
    val analyticsMetadata: String?,
)

/** A stored onboarding campaign: its ids, analytics metadata and what its dialog shows. */
data class OnboardingCampaignModel(
    val campaignId: String,
    val runId: String,
    val analyticsMetadata: String?,
    val campaignData: CampaignDataModel?,
)

data class CampaignDataModel(
    val title: String?,
    val description: String?,
    val buttonLabel: String?,
)
