/*
 * Drives MainActivity from deep links to the settings, privacy settings and disable destinations.
 * Each test waits on the main looper for Compose nodes by their text, clicks them and draws the
 * screen to a PNG under target. Lock-screen state is checked in the settings_preferences file the
 * app writes, and the disable test also checks the service stop that the shadow application
 * records. The test methods run in name order, so the test whose name starts with "a" runs first;
 * that test also follows the terms row into the web view.
 */
package com.lanvora.headlines.v2.features.settings

import android.content.ComponentName
import com.lanvora.headlines.v2.MainApp
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.data.BaseNavRoute
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.route
import com.lanvora.headlines.v2.services.LockScreenService
import com.lanvora.headlines.v2.withActivityFromDeepLink
import java.io.File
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
    /**
     * A getter, so each access reads the preferences again rather than keeping a value captured
     * when the test instance was built. It gives false while the key has never been written.
     */
    private val lockScreenEnabled get() = app.getSharedPreferences("settings_preferences", 0).getBoolean("lock_screen_enabled", false)

    @Test
    fun aLockScreenTurnedOnInSettingsIsShownAndItsTermsRowOpensTheWebView() = withActivityFromDeepLink("settings?finishActivityOnBack=true") { activity ->
        assertEquals(NavRoute.Settings.route, activity.route)
        awaitOnMain({ "the lock screen row" }) { activity.node("Lock screen") != null }
        assertTrue(activity.node("Off") != null)
        activity.drawTo(File("target/settings-screen.png"))

        activity.node("Lock screen")!!.click()
        awaitOnMain({ "the lock screen on" }) { activity.node("On") != null }
        assertTrue(lockScreenEnabled)

        activity.node("Terms of service")!!.click()
        awaitOnMain({ "the web view" }) { activity.route == BaseNavRoute.WebView.route }
        // The web view destination gets its page from the back stack entry's url_key argument, so
        // the terms row is checked by the address it passes rather than by what the page shows.
        assertEquals("https://news.invalid/terms", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("url_key"))
        activity.drawTo(File("target/webview-screen.png"))
    }

    @Test
    fun privacySettingsShowsItsRows() = withActivityFromDeepLink("privacy_settings") { activity ->
        awaitOnMain({ "the privacy rows" }) { activity.node("Delete my data") != null }
        activity.drawTo(File("target/privacy-settings-screen.png"))
    }

    @Test
    fun disableTurnsTheLockScreenOffStopsItsServiceAndLeavesForTheLanding() {
        // commit writes synchronously, so the flag is stored before the activity and its view
        // model are created and read it.
        app.getSharedPreferences("settings_preferences", 0).edit().putBoolean("lock_screen_enabled", true).commit()
        withActivityFromDeepLink("disable_headlines") { activity ->
            awaitOnMain({ "the turn-off button" }) { activity.node("Turn off") != null }
            activity.drawTo(File("target/disable-screen.png"))

            activity.node("Turn off")!!.click()
            awaitOnMain({ "the landing" }) { activity.route == NavRoute.AppLanding.route }
        }
        // Both checks run after the activity block has returned. nextStoppedService takes the
        // oldest recorded stop, so the lock-screen service must have been stopped first.
        assertFalse(lockScreenEnabled)
        assertEquals(ComponentName(app, LockScreenService::class.java), shadowOf(app as android.app.Application).nextStoppedService.component)
    }
}
