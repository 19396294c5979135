/*
 * Wires the chips, essential-configuration and lock-screen repositories to the Room database and
 * to the network API, with TestBackend serving files under its data directory that the tests edit
 * or delete between calls. The tests check the sync rules: a successful fetch replaces the cache,
 * a failed one leaves it as it was, and the essential configuration is stored only when every part
 * of it arrives. Observers of the cache are awaited with timeouts because they can emit after a
 * fetch returns. The backend and database are closed after each test.
 */
package com.lanvora.headlines.v2.data.repository

import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.data.cache.datasource.CacheLockscreenPreferencesDataSource
import com.lanvora.headlines.v2.data.cache.datasource.CacheLandingPageConfigurationDataSource
import com.lanvora.headlines.v2.data.cache.datasource.CacheOnboardingConfigurationDataSource
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.WelcomeDialogVariantEntity
import com.lanvora.headlines.v2.data.network.BackendConfig
import com.lanvora.headlines.v2.di.modules.DatabaseModule
import com.lanvora.headlines.v2.di.modules.NetworkModule
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The repositories as DatabaseModule and NetworkModule wire them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendSyncTest {
    private val backend = TestBackend()
    private val data = backend.data
    private val database = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())
    /**
     * The host lies in the reserved .invalid domain, which never resolves in public DNS.
     */
    private val api = NetworkModule.provideHeadlinesApi(BackendConfig("headlines-api.invalid"))
    private val chips = ChipsRepositoryImpl(api, DatabaseModule.provideChipsDao(database))
    private val configurationState = ConfigurationStateRepositoryImpl(DatabaseModule.provideConfigurationStateDao(database))
    private val landing = CacheLandingPageConfigurationDataSource(DatabaseModule.provideLandingPageConfigurationDao(database))
    private val lockscreen = LockscreenConfigurationRepositoryImpl(api, DatabaseModule.provideLockscreenConfigurationDao(database), CacheLockscreenPreferencesDataSource(RuntimeEnvironment.getApplication()))
    private val onboarding = CacheOnboardingConfigurationDataSource(DatabaseModule.provideOnboardingConfigurationDao(database))
    /**
     * Takes landing and onboarding through their cache data sources and grouped topics through its
     * DAO, and records a full sync in configurationState.
     */
    private val configuration = EssentialConfigurationRepositoryImpl(
        api, landing, onboarding, DatabaseModule.provideGroupedTopicsConfigurationDao(database), configurationState,
    )

    @After
    fun close() {
        backend.close()
        database.close()
    }

    @Test
    fun chipsAreFetchedIntoTheCacheReplacedByAnUpdateAndKeptOnAServerError() = runBlocking {
        val fetched = chips.fetchChips()
        assertEquals(listOf("weather", "sports"), (fetched as DomainResult.Success).value.map { it.id })
        // The cache keeps each chip's gradient colours as the strings served.
        assertEquals(listOf("#FF3A7BD5", "#FF00D2FF"), chips.getCachedChips().first { it.id == "weather" }.gradientColorList)

        // A one-chip list is written over the file; the next fetch must replace both cached chips
        // rather than add to them.
        File(data, "v1/chips.json").writeText(
            """[{"id":"music","imageUrl":"i","title":"Music","url":"u","showOnLockscreen":true,"gradientColorList":[]}]"""
        )
        chips.fetchChips()
        assertEquals(listOf("Music"), chips.getCachedChips().map { it.title })

        // With the file gone the fetch fails, and the cached Music chip must remain.
        File(data, "v1/chips.json").delete()
        assertTrue(chips.fetchChips() is DomainResult.Failure)
        assertEquals(listOf("Music"), chips.getCachedChips().map { it.title })
    }

    @Test
    fun essentialConfigurationIsStoredOnlyWhenTheWholeFetchSucceeds() = runBlocking {
        // Removing one of the configuration files must make the whole sync fail.
        File(data, "v1/configuration/grouped-topics.json").delete()
        assertTrue(configuration.syncEssentialConfiguration() is DomainResult.Failure)
        // Nothing is stored on failure, not even the landing page, whose file is still present.
        assertNull(landing.getLandingPage())
        assertFalse(configurationState.isEssentialConfigLoaded())

        // Restores the file from the repository's stub copy through a path relative to the test's
        // working directory.
        File("stubs/backend/data/v1/configuration/grouped-topics.json").copyTo(File(data, "v1/configuration/grouped-topics.json"))
        assertEquals(DomainResult.Success(Unit), configuration.syncEssentialConfiguration())
        val page = landing.getLandingPage()!!
        assertEquals(listOf("Explore", "Personalise"), page.listItems.map { it.title })
        assertEquals("Stay in the know", page.textAnimation?.text)
        val onboardingConfiguration = onboarding.getOnboardingConfiguration()!!
        assertEquals(WelcomeDialogVariantEntity.WELCOME_CANCELLABLE, onboardingConfiguration.welcomeDialogVariant)
        assertEquals(3L, onboardingConfiguration.welcomeInfo?.closeButton?.delayLoadInSeconds)
        assertEquals(mapOf("terms" to "https://news.invalid/terms"), onboardingConfiguration.prominentDisclosureInfo?.textLink)
        assertNull(onboardingConfiguration.ccpaInfo)
        assertTrue(configurationState.isEssentialConfigLoaded())

        // An update without the text animation replaces the row; its two columns read back as none.
        val landingFile = File(data, "v1/configuration/landing.json")
        // The regex drops a textAnimation object that has no nested braces, together with its
        // trailing comma, so the JSON stays valid; if the file's spacing differs, nothing is
        // removed and the assertion below fails.
        landingFile.writeText(landingFile.readText().replace(Regex("\"textAnimation\": \\{[^}]*\\},"), ""))
        configuration.syncEssentialConfiguration()
        assertNull(landing.getLandingPage()!!.textAnimation)
    }

    @Test
    fun lockscreenConfigurationIsObservedFromTheCacheAsFetchesChangeIt() = runBlocking {
        // Reads the layout variant from the same lock-screen configuration DAO, so it sees what
        // the fetch stores.
        val variants = LockscreenVariantProviderRepositoryImpl(
            DatabaseModule.provideLockscreenConfigurationDao(database),
            CacheSettingsPreferencesDataSource(RuntimeEnvironment.getApplication()),
        )
        // A fresh database has no carrier config, and the provider falls back to the default
        // layout.
        assertNull(lockscreen.observeCarrierConfig().first())
        assertEquals(LayoutVariantModel.DEFAULT, variants.observeLayoutVariant().value)
        assertTrue(lockscreen.fetchLockscreenConfiguration() is DomainResult.Success)
        // The flow may emit after the fetch returns, so first waits for the matching value, and
        // the timeout turns a mismatch into a failure instead of a hang.
        withTimeout(10_000) { lockscreen.observeCarrierConfig().first { it?.tMobileEventsConfig?.isEnabled == true } }
        withTimeout(10_000) { variants.observeLayoutVariant().first { it == LayoutVariantModel.MODULAR_CARD_BOTTOM } }

        val file = File(data, "v1/configuration/lockscreen.json")
        // A plain text replace that relies on the file spelling the flag with exactly this
        // spacing.
        file.writeText(file.readText().replace("\"isEnabled\": true", "\"isEnabled\": false"))
        lockscreen.fetchLockscreenConfiguration()
        withTimeout(10_000) { lockscreen.observeCarrierConfig().first { it?.tMobileEventsConfig?.isEnabled == false } }

        file.delete()
        assertTrue(lockscreen.fetchLockscreenConfiguration() is DomainResult.Failure)
        // After the failed fetch the cache still holds the previous config, its spid included.
        assertEquals("stand-in-spid", lockscreen.observeCarrierConfig().first()?.tMobileEventsConfig?.spid)
    }
}
