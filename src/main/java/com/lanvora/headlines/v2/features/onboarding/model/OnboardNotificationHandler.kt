/*
 * Validates an incoming onboarding campaign payload, then rejects it, stores it and enables the
 * app, or rolls back and reports the failure. Three gates run in order: a missing identifier or
 * missing data drops the payload with only a log, an already opted-in user gets a refusal event,
 * and otherwise the JSON campaign data is parsed, the app enabled, clearPending called and the
 * campaign saved. Every outcome after validation reaches the tracker as an arrival or an error
 * event.
 */
package com.lanvora.headlines.v2.features.onboarding.model

import com.google.gson.Gson
import com.lanvora.headlines.v2.core.utils.ChangeAppEnablementUtil
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.CampaignDataEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingCampaignEntity
import com.lanvora.headlines.v2.features.onboarding.model.models.OnboardingCampaignModel
import com.lanvora.headlines.v2.features.onboarding.model.models.OnboardingCampaignPayloadModel
import com.lanvora.headlines.v2.features.onboarding.model.repository.OnboardingCampaignRepository
import com.lanvora.headlines.v2.features.onboarding.model.repository.OnboardingRepository
import com.lanvora.headlines.v2.features.onboarding.model.repository.mappers.toOnboardingCampaignModel
import timber.log.Timber

/*
 * This class is responsible for saving the campaign data to the database
 * and updating the app state.
 * */
class OnboardNotificationHandler(
    private val onboardingCampaignRepository: OnboardingCampaignRepository,
    private val onboardingRepository: OnboardingRepository,
    private val appEnablementUtil: ChangeAppEnablementUtil,
    private val onboardNotificationTracker: OnboardNotificationTracker
) {
    /**
     * Created on first use, so payloads rejected before parsing never build a Gson instance.
     */
    private val gson: Gson by lazy { Gson() }

    suspend fun handleCampaign(model: OnboardingCampaignPayloadModel) {
        with(model) {
            // Null and empty strings are both rejected, which is what makes the later !!
            // assertions hold.
            if (campaignId.isNullOrEmpty() || runId.isNullOrEmpty() || campaignData.isNullOrEmpty()) {
                Timber.tag(TAG).e(
                    IllegalArgumentException("Invalid payload"),
                    "Payload is invalid, campaignId=$campaignId, runId=$runId, campaignData=$campaignData"
                )
                return
            }

            // The refusal model has null in its last field, since nothing has been parsed on this
            // path.
            if (onboardingRepository.hasOptedIn()) {
                onboardNotificationTracker.trackError(
                    OnboardingCampaignModel(
                        campaignId,
                        runId,
                        analyticsMetadata,
                        null
                    ), ERROR_REFUSED
                )
                return
            }

            // Set only after Gson returns, so the failure handler can tell a parse failure, which
            // needs no rollback, from a failure in enablement, saving or tracking.
            var campaignParsed = false
            runCatching {
                val onboardingCampaignEntity = OnboardingCampaignEntity(
                    campaignId = campaignId!!,
                    runId = runId!!,
                    analyticsMetadata = analyticsMetadata,
                    campaignData = gson.fromJson(
                        campaignData,
                        CampaignDataEntity::class.java
                    )
                )

                campaignParsed = true
                appEnablementUtil.setEnabled(true, ChangeAppEnablementUtil.Trigger.NOTIFICATION, false)

                with(onboardingCampaignRepository) {
                    clearPending()
                    saveCampaign(onboardingCampaignEntity)
                }
                // Arrival is tracked only after the save returns, so a save failure is reported as
                // an error and not as an arrival.
                onboardNotificationTracker.trackArrival(
                    onboardingCampaignEntity.toOnboardingCampaignModel()
                )
            }.onFailure {
                Timber.tag(TAG).e(it, "Failed to save campaign")
                // Once the campaign data parsed, undoes the enablement made above so a campaign
                // that was never saved leaves the app disabled.
                if (campaignParsed) {
                    appEnablementUtil.setEnabled(false, ChangeAppEnablementUtil.Trigger.NOTIFICATION)
                }
                // The error text is the exception message; a throwable with no message yields the
                // string "null".
                onboardNotificationTracker.trackError(
                    OnboardingCampaignModel(
                        campaignId,
                        runId,
                        analyticsMetadata,
                        null
                    ), it.message.toString()
                )
            }
        }
    }

    companion object {
        const val TAG = "OnboardNotificationHandler"
        /**
         * Sent as the error text when a campaign reaches a user who has already opted in.
         */
        const val ERROR_REFUSED = "Refused, user already opted in"

    }
}
