package com.lanvora.headlines.v2.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanvora.headlines.v2.features.onboarding.model.OnboardNotificationHandler
import com.lanvora.headlines.v2.features.onboarding.model.models.OnboardingCampaignPayloadModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * The app's push messages: a data message that carries an onboarding campaign is handed to
 * OnboardNotificationHandler, which stores it (or refuses it).
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class HeadlinesMessagingService : Hilt_HeadlinesMessagingService() {

    @Inject lateinit var onboardNotificationHandler: OnboardNotificationHandler

    // Called on the service's worker thread: the campaign is stored before the call returns, so the
    // process is not let go with the save still pending.
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        if (KEY_CAMPAIGN_ID !in data) return
        val payload = OnboardingCampaignPayloadModel(
            campaignId = data[KEY_CAMPAIGN_ID],
            runId = data[KEY_RUN_ID],
            campaignData = data[KEY_CAMPAIGN_DATA],
            analyticsMetadata = data[KEY_ANALYTICS_METADATA],
        )
        runBlocking { onboardNotificationHandler.handleCampaign(payload) }
    }

    companion object {
        const val KEY_CAMPAIGN_ID = "campaign_id"
        const val KEY_RUN_ID = "run_id"
        const val KEY_CAMPAIGN_DATA = "campaign_data"
        const val KEY_ANALYTICS_METADATA = "analytics_metadata"
    }
}
