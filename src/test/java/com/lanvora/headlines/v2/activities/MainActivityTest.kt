/*
 * Starts MainActivity with MainApp's Hilt graph and the class-wide TestBackend, then checks which
 * navigation route it lands on. The activity is started from the launcher intent, from deep links,
 * from the full-screen notification's intent and from a new intent. `start` builds and resumes the
 * activity, then pumps the main looper until the nav controller has a destination. LockScreenOnApp
 * stores the lock-screen setting before MainApp's onCreate runs, for the tests that need it on.
 * The SCREEN_OFF tests set overlay permission, call mode and notification state, then check
 * whether the app starts the activity directly, posts a full-screen notification or does nothing.
 */
package com.lanvora.headlines.v2.activities

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.MainApp
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/** MainActivity as the launcher and the deep links start it, with MainApp's Hilt graph. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication() as MainApp

    /**
     * setup() runs create, start and resume. The loop gives up after 30 s and returns the activity
     * anyway, so a missing destination shows up as a failed route assertion.
     */
    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (activity.navController?.currentDestination == null && System.currentTimeMillis() < deadline) {
            // Runs the frames that are due later too, so the first composition's effects run.
            shadowOf(Looper.getMainLooper()).runToEndOfTasks()
            Thread.sleep(10)
        }
        return activity
    }

    /**
     * ACTION_VIEW on a URI with the app's deep-link scheme, addressed to MainActivity explicitly.
     */
    private fun deepLink(path: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("${MainActivity.DEEP_LINK_SCHEME}://$path"), app, MainActivity::class.java)

    @Test
    fun aFreshInstallStartsOnTheLandingScreen() {
        assertEquals(NavRoute.AppLanding.route, start().route)
    }

    /** The lock screen was enabled before this start (CacheSettingsPreferencesDataSource's preferences). */
    class LockScreenOnApp : MainApp() {
        override fun onCreate() {
            // Written before super.onCreate so the setting is already stored when MainApp starts
            // its own setup. commit() makes the write synchronous.
            getSharedPreferences("settings_preferences", 0).edit().putBoolean("lock_screen_enabled", true).commit()
            super.onCreate()
        }
    }

    @Test
    @Config(application = LockScreenOnApp::class)
    fun anEnabledLockScreenStartsOnTheLockScreen() {
        assertEquals(NavRoute.LockScreen.route, start().route)
    }

    @Test
    fun deepLinksOpenTheirDestinationsWithTheirArguments() {
        // The argument travels as a query parameter here.
        val settings = start(deepLink("settings?finishActivityOnBack=true"))
        assertEquals(NavRoute.Settings.route, settings.route)
        val arguments = settings.navController!!.currentBackStackEntry!!.arguments!!
        assertTrue(arguments.getBoolean("finishActivityOnBack"))

        // Here the argument is part of the path, written as `category_title=Sports`.
        val category = start(deepLink("category_page/category_title=Sports"))
        assertEquals(NavRoute.CategoryPage.route, category.route)
        assertEquals("Sports", category.navController!!.currentBackStackEntry!!.arguments!!.getString("category_title"))
        // A title with a slash opens the category page too, with the title whole.
        category.navigator!!.navigateToCategoryPage("Science/Tech", "7")
        // Runs the navigation that was queued on the main looper before the new entry is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Science/Tech", category.navController!!.currentBackStackEntry!!.arguments!!.getString("category_title"))

        assertEquals(NavRoute.PrivacySettings.route, start(deepLink("privacy_settings")).route)
    }

    @Test
    fun settingsWithTheNavBarShownIsOpenedOnItsRoute() {
        val activity = start()
        awaitOnMain({ "the first screen" }) { activity.navigator != null }
        activity.navigator!!.navigateToSettingsShowNavBar()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NavRoute.Settings.route, activity.route)
        val arguments = activity.navController!!.currentBackStackEntry!!.arguments!!
        // The default passed is true, so a false result shows the argument was set to false, not
        // left out.
        assertEquals(false, arguments.getBoolean("hideSystemNavBar", true))
        assertEquals(false, arguments.getBoolean("finishActivityOnBack", true))
    }

    @Test
    @Config(application = LockScreenOnApp::class)
    fun aLockScreenLaunchToTheAppShowingTheSettingsBringsTheLockScreenBackWithItsContentFetchedAgain() {
        // The controller is kept so that a new intent can be delivered later to the same activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val activity = controller.get()
        // Counts the requests the backend has received whose path ends in the lock screen's
        // modular endpoint.
        val fetches = { backend.received.count { it.path.endsWith("v1/lockscreen/modular") } }
        awaitOnMain({ "the lock screen's fetch" }) { activity.route == NavRoute.LockScreen.route && fetches() > 0 }
        activity.navigator!!.navigateToSettingsShowNavBar()
        awaitOnMain({ "the settings" }) { activity.route == NavRoute.Settings.route }
        // Snapshot taken on the settings screen; the relaunch must then push the count above it.
        val before = fetches()
        controller.newIntent(Intent(app, MainActivity::class.java))
        awaitOnMain({ "the lock screen fetching again" }) { activity.route == NavRoute.LockScreen.route && fetches() > before }
    }

    @Test
    @Config(application = LockScreenOnApp::class)
    fun theLaunchNotificationIsGoneOnceTheLockScreenShows() {
        // Without the overlay or background-start permission the launch goes through a full-screen notification.
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // single() fails if no call-category notification was posted, or if more than one was.
        val launch = notifications.allNotifications.single { it.category == Notification.CATEGORY_CALL }
        // The notification's full-screen PendingIntent is unwrapped to its saved intent and used
        // to start the activity.
        assertEquals(NavRoute.LockScreen.route, start(shadowOf(launch.fullScreenIntent).savedIntent).route)
        awaitOnMain({ "the notification taken away" }) { notifications.allNotifications.none { it.category == Notification.CATEGORY_CALL } }
    }

    @Test
    fun duringACallTheScreenTurningOffOpensNoLockScreen() {
        ShadowSettings.setCanDrawOverlays(true)
        app.getSystemService(AudioManager::class.java)!!.mode = AudioManager.MODE_IN_CALL
        // Idles the looper so the change to call mode is handled before the screen turns off.
        shadowOf(Looper.getMainLooper()).idle()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        // A null here means that no activity was started at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theScreenTurningOffOpensTheLockScreenActivity() {
        shadowOf(app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
        ShadowSettings.setCanDrawOverlays(true)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    companion object {
        /**
         * One backend serves every test in the class and is started and stopped around them by
         * JUnit.
         */
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
