/*
 * Feeds push messages directly into onMessageReceived of the messaging service that Robolectric
 * builds, then checks two outcomes: the onboarding campaign stored in the app's database and the
 * lock-screen flag in the settings preferences. The messages differ in whether they carry a run
 * id, whether their campaign data parses as JSON, and whether onboarding has already been
 * answered. The database handle opened here is closed after each test.
 */
package com.lanvora.headlines.v2.services

import com.google.firebase.messaging.RemoteMessage
import com.lanvora.headlines.v2.MainApp
import com.lanvora.headlines.v2.data.cache.datasource.CacheOnboardingConfigurationDataSource
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.di.modules.DatabaseModule
import com.lanvora.headlines.v2.features.onboarding.model.repository.OnboardingRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Push messages with an onboarding campaign, through the messaging service as Hilt injects it. */
@RunWith(RobolectricTestRunner::class)
class HeadlinesMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication() as MainApp
    /**
     * Built and created through Robolectric, so the service's onCreate runs before any message is
     * delivered.
     */
    private val service = Robolectric.buildService(HeadlinesMessagingService::class.java).create().get()
    /**
     * Opened through the module's provider and used only to read the stored campaign and to back
     * the onboarding repository.
     */
    private val database = DatabaseModule.provideDatabase(app)

    @After
    fun close() = database.close()

    /**
     * Every message carries the same analytics metadata. The run id is added only when one is
     * given, so a null run id produces a message without that key.
     */
    private fun receive(campaignId: String, runId: String?, campaignData: String) = service.onMessageReceived(
        RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("campaign_id", campaignId)
            .apply { runId?.let { addData("run_id", it) } }
            .addData("campaign_data", campaignData)
            .addData("analytics_metadata", "meta")
            .build()
    )

    // Read afresh from the preferences the app wrote.
    private fun lockScreenEnabled() = runBlocking { CacheSettingsPreferencesDataSource(app).getLockScreenEnabled() }

    private fun savedCampaign() = runBlocking { database.onboardingCampaignDao().getCampaign() }

    @Test
    fun aValidCampaignIsSavedAndEnablesTheAppWhileInvalidOnesAndOptedInUsersRefuseIt() = runBlocking {
        // Without a run id the campaign is refused even though its data parses.
        receive("c0", null, """{"title":"Hello"}""")
        assertNull(savedCampaign())
        assertFalse(lockScreenEnabled())

        // Campaign data that doesn't parse: nothing stored, the app stays off.
        receive("c0", "r0", "{oops")
        assertNull(savedCampaign())
        assertFalse(lockScreenEnabled())

        receive("c1", "r1", """{"title":"Hello","buttonLabel":"Try it"}""")
        // All stored fields, including the parsed title and button label, are compared as one
        // list.
        val campaign = savedCampaign()!!
        assertEquals(listOf("c1", "r1", "meta", "Hello", "Try it"),
            listOf(campaign.campaignId, campaign.runId, campaign.analyticsMetadata, campaign.campaignData.title, campaign.campaignData.buttonLabel))
        assertTrue(lockScreenEnabled())

        // A later push whose campaign data doesn't parse leaves the app on and the campaign stored.
        receive("c2", "r2", "{oops")
        assertTrue(lockScreenEnabled())
        // The stored campaign is still c1, so the failed push replaced nothing.
        assertEquals("c1", savedCampaign()!!.campaignId)

        // Records an onboarding answer. After it, the valid c2 campaign is not saved and c1
        // remains stored.
        OnboardingRepository(app, CacheOnboardingConfigurationDataSource(database.onboardingConfigurationDao())).saveAnswer("welcome", true)
        receive("c2", "r2", """{"title":"Again"}""")
        assertEquals("c1", savedCampaign()!!.campaignId)
    }
}
