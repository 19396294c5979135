package com.lanvora.headlines.v2.features.settings

import android.content.ComponentName
import com.lanvora.headlines.v2.MainApp
import com.lanvora.headlines.v2.awaitScreen
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.data.BaseNavRoute
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.drawScreen
import com.lanvora.headlines.v2.features.settings.view.DISABLE_BTN_TEST_TAG
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsViewModel
import com.lanvora.headlines.v2.openDeepLink
import com.lanvora.headlines.v2.route
import com.lanvora.headlines.v2.services.LockScreenService
import com.lanvora.headlines.v2.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The settings, privacy, disable and web view destinations opened from their deep links through MainActivity. */
// Settings runs first: opened after the other destinations in one run, MainActivity's first screen did not come.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication() as MainApp
    private val lockScreenEnabled get() = app.getSharedPreferences("settings_preferences", 0).getBoolean("lock_screen_enabled", false)

    @Test
    fun aLockScreenTurnedOnInSettingsIsShownAndItsTermsRowOpensTheWebView() {
        val activity = openDeepLink("settings?finishActivityOnBack=true")
        assertEquals(NavRoute.Settings.route, activity.route)
        awaitScreen(activity) { "Lock screen" in texts(activity) }
        assertTrue("Off" in texts(activity))
        drawScreen(activity, "settings-screen")

        click(activity, SettingsViewModel.LOCK_SCREEN_ROW_TAG)
        awaitScreen(activity) { "On" in texts(activity) }
        assertTrue(lockScreenEnabled)

        click(activity, "TermsRow")
        awaitScreen(activity) { activity.route == BaseNavRoute.WebView.route }
        assertEquals("https://news.invalid/terms", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("url_key"))
        drawScreen(activity, "webview-screen")
    }

    @Test
    fun privacySettingsShowsItsRows() {
        val activity = openDeepLink("privacy_settings")
        awaitScreen(activity) { "Delete my data" in texts(activity) }
        drawScreen(activity, "privacy-settings-screen")
    }

    @Test
    fun disableTurnsTheLockScreenOffStopsItsServiceAndLeavesForTheLanding() {
        app.getSharedPreferences("settings_preferences", 0).edit().putBoolean("lock_screen_enabled", true).commit()
        val activity = openDeepLink("disable_headlines")
        awaitScreen(activity) { "Turn off" in texts(activity) }
        drawScreen(activity, "disable-screen")

        click(activity, DISABLE_BTN_TEST_TAG)
        awaitScreen(activity) { activity.route == NavRoute.AppLanding.route }
        assertFalse(lockScreenEnabled)
        assertEquals(ComponentName(app, LockScreenService::class.java), shadowOf(app as android.app.Application).nextStoppedService.component)
    }
}
