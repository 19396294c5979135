package com.lanvora.headlines.v2.data.cache.room.entities.onboarding

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An onboarding campaign that arrived by push and waits to be shown. */
@Entity(tableName = "onboarding_campaign")
data class OnboardingCampaignEntity(
    @PrimaryKey
    @ColumnInfo(name = "campaign_id")
    val campaignId: String,
    @ColumnInfo(name = "run_id")
    val runId: String,
    @ColumnInfo(name = "analytics_metadata")
    val analyticsMetadata: String?,
    @ColumnInfo(name = "campaign_data")
    val campaignData: CampaignDataEntity,
)

/** What the campaign's dialog shows, as the push message's JSON gives it. */
data class CampaignDataEntity(
    val title: String?,
    val description: String?,
    val buttonLabel: String?,
)
