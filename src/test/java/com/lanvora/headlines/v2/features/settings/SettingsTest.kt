/*
 * Exercises the settings view models as Hilt constructs them. Each test sends actions, waits for
 * states or side effects, and then checks what reached the settings preferences and the service
 * starts and stops that Robolectric's shadow application records. A second view model built after
 * a change reads the stored value back, which shows the value was persisted rather than kept only
 * in memory. The preferences object is the one held by the app's lock-screen service helper, so
 * the tests and the app observe one store. One test goes through the privacy screen and its
 * consent dialog instead, checking that backing out of the dialog keeps an earlier opt-out.
 */
package com.lanvora.headlines.v2.features.settings

import android.content.ComponentName
import androidx.activity.ComponentDialog
import com.lanvora.headlines.v2.MainApp
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.awaitState
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.core.usercentrics.UserCentrics
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.features.settings.viewmodel.OnLockScreenClicked
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsSideEffect
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsViewModel
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableSettingsViewModel
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.OnCCPAResponse
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsViewModel
import com.lanvora.headlines.v2.hiltViewModel
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.services.LockScreenService
import com.lanvora.headlines.v2.sideEffectsOf
import com.lanvora.headlines.v2.withActivityFromDeepLink
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings screens' view models as Hilt builds them, over the program's preferences. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication() as MainApp
    private val shadowApp = shadowOf(app as android.app.Application)
    private val lockScreenService = ComponentName(app, LockScreenService::class.java)
    /**
     * Reads the private settingsPreferences field declared on the helper's superclass, not on the
     * helper's own class, with access forced on. If that field is absent, the lookup throws when
     * the test class is instantiated.
     */
    private val preferences = app.lockScreenServiceUtil.let { util ->
        util.javaClass.superclass.getDeclaredField("settingsPreferences").apply { isAccessible = true }.get(util)
            as CacheSettingsPreferencesDataSource
    }

    @Test
    fun enablingTheLockScreenIsStoredAndReadBackWhileDisablingAsksForFeedback() {
        val settings = hiltViewModel<SettingsViewModel>()
        // Waits until loading is over, so the false comes from the stored value and not from the
        // initial state's default.
        assertFalse(awaitState(settings) { !it.isLoading }.lockScreenEnabled)

        settings.sendAction(OnLockScreenClicked)
        awaitState(settings) { it.lockScreenEnabled }
        assertTrue(runBlocking { preferences.getLockScreenEnabled() })
        // The service is started just after the preference that the state reads is written.
        var started: android.content.Intent? = null
        // nextStartedService removes the intent it returns from the shadow's queue, so the intent
        // is captured inside the wait instead of being fetched again afterwards.
        awaitOnMain({ "the lock-screen service to start" }) { shadowApp.nextStartedService?.also { started = it } != null }
        assertEquals(lockScreenService, started!!.component)

        val reopened = hiltViewModel<SettingsViewModel>()
        // Flattens the items of every section and picks the row by its test tag. single fails if
        // no row, or more than one row, carries that tag.
        val row = awaitState(reopened) { !it.isLoading }.screenDetailsConfig.types.flatMap { it.items }
            .single { it.testTag == SettingsViewModel.LOCK_SCREEN_ROW_TAG }
        assertEquals("On", row.subtitle)
        // With the lock screen on, the same row leads to the disable page and changes nothing.
        val effects = sideEffectsOf(reopened, { reopened.sendAction(OnLockScreenClicked) }) { it.isNotEmpty() }
        assertEquals(listOf(SettingsSideEffect.DisableWithFeedback), effects)
        // Reads the state flow's current value directly, because no change is expected here and
        // there is nothing to wait for.
        assertTrue(reopened.container.stateFlow.value.lockScreenEnabled)
    }

    @Test
    fun privacyOptOutIsStoredAndReadBack() {
        val privacy = hiltViewModel<PrivacySettingsViewModel>()
        // privacySettings is null until it has loaded, so the wait is for its presence before the
        // opt-out is read.
        assertFalse(awaitState(privacy) { it.privacySettings != null }.privacySettings!!.ccpaOptedOut)

        privacy.sendAction(OnCCPAResponse(UserCentrics.ConsentResponse(optedOut = true)))
        awaitState(privacy) { it.privacySettings?.ccpaOptedOut == true }

        val reopened = hiltViewModel<PrivacySettingsViewModel>()
        assertTrue(awaitState(reopened) { it.privacySettings != null }.privacySettings!!.ccpaOptedOut)
    }

    @Test
    fun dismissingTheConsentDialogWithBackKeepsTheOptOut() = withActivityFromDeepLink("privacy_settings") { activity ->
        val dialogNode = { text: String -> ShadowDialog.getLatestDialog()?.window?.decorView?.node(text) }
        awaitOnMain({ "the privacy rows" }) { activity.node("Do not sell my personal information") != null }
        activity.node("Do not sell my personal information")!!.click()
        awaitOnMain({ "the consent dialog" }) { dialogNode("Opt out") != null }
        dialogNode("Opt out")!!.click()
        awaitOnMain({ "the opted-out row" }) { activity.node("Opted out") != null }

        activity.node("Do not sell my personal information")!!.click()
        // Also requires isShowing, because the latest dialog may still be the first one, which was
        // already closed after the opt-out.
        awaitOnMain({ "the consent dialog again" }) { ShadowDialog.getLatestDialog()?.isShowing == true && dialogNode("Opt out") != null }
        (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        // A response is stored before the dialog closes; a dismissal stores nothing.
        awaitOnMain({ "the dialog dismissed" }) { dialogNode("Opt out") == null }
        assertTrue(runBlocking { preferences.getCcpaOptedOut() })
        assertTrue(activity.node("Opted out") != null)
    }

    @Test
    fun disableTurnsTheLockScreenOffAndStopsItsService() {
        // Writes the on state and starts the service directly, as if the lock screen had been
        // enabled earlier, so the view model starts from that state.
        runBlocking {
            preferences.setLockScreenEnabled(true)
            app.lockScreenServiceUtil.startLockScreenService()
        }
        val disable = hiltViewModel<DisableSettingsViewModel>()
        awaitState(disable) { it.showContent }

        val effects = sideEffectsOf(disable, { disable.onDisableClicked() }) { it.isNotEmpty() }
        // Navigation to the landing is the only side effect of the click. The preference and
        // service changes are asserted after it.
        assertEquals(listOf(SettingsSideEffect.AppLanding), effects)
        assertFalse(runBlocking { preferences.getLockScreenEnabled() })
        assertEquals(lockScreenService, shadowApp.nextStoppedService.component)
        // Off, the lock screen's service is not started again.
        shadowApp.clearStartedServices()
        runBlocking { app.lockScreenServiceUtil.startLockScreenService() }
        assertEquals(null, shadowApp.nextStartedService)
    }
}
