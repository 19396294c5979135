/*
 * Reports onboarding campaign outcomes to an injected analytics strategy as events with string
 * keys and values. Both methods send the campaign and run ids and add analytics metadata only when
 * it is present. An arrival becomes a c_push_arrive event, while an error becomes a c_push_error
 * event that also carries the error text and the fixed type blocked.
 */
package com.lanvora.headlines.v2.features.onboarding.model

import com.lanvora.headlines.v2.features.onboarding.model.models.OnboardingCampaignModel
import com.lanvora.sharedlibs.analytics.core.AnalyticsEvent
import com.lanvora.sharedlibs.analytics.core.AnalyticsStrategy

class OnboardNotificationTracker(private val firebaseAnalyticsStrategy: AnalyticsStrategy) {

    fun trackArrival(
        onboardingCampaignModel: OnboardingCampaignModel
    ) {
        val eventMap = mutableMapOf<String, String>().apply {
            put(
                "campaign_id",
                onboardingCampaignModel.campaignId
            )
            put(
                "run_id",
                onboardingCampaignModel.runId
            )
            // Null metadata is left out rather than sent, since the map holds only non-null
            // strings.
            onboardingCampaignModel.analyticsMetadata?.let {
                put(
                    "analytics_metadata",
                    it
                )
            }
        }

        firebaseAnalyticsStrategy.track(AnalyticsEvent(C_PUSH_ARRIVE, eventMap))
    }

    fun trackError(
        onboardingCampaignModel: OnboardingCampaignModel,
        error: String
    ) {
        val eventMap = mutableMapOf<String, String>().apply {
            put(
                "campaign_id",
                onboardingCampaignModel.campaignId
            )
            put(
                "run_id",
                onboardingCampaignModel.runId
            )
            put(
                "error",
                error
            )
            // Every error, whether a refusal or a save failure, carries this same type value.
            put(
                "type",
                BLOCKED
            )
            onboardingCampaignModel.analyticsMetadata?.let {
                put(
                    "analytics_metadata",
                    it
                )
            }
        }

        firebaseAnalyticsStrategy.track(AnalyticsEvent(C_PUSH_ERROR, eventMap))
    }

    companion object {
        const val C_PUSH_ARRIVE = "c_push_arrive"
        const val C_PUSH_ERROR = "c_push_error"
        const val BLOCKED = "blocked"
    }
}
