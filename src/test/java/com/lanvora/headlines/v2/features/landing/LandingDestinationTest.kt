/*
 * Three Robolectric tests open the "home" deep link through withActivityFromDeepLink and drive the
 * landing screen through its Compose semantics nodes. Each test waits with awaitOnMain for the
 * nodes it needs before touching them. It then clicks one node and waits for the nav controller's
 * current route to become the expected NavRoute. The first test also draws the screen to a file,
 * and checks that Explore stores the lock-screen setting and starts LockScreenService. One
 * TestBackend, held as a class rule, serves every test in the class.
 */
package com.lanvora.headlines.v2.features.landing

import android.content.ComponentName
import com.lanvora.headlines.v2.MainApp
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.nodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvora.headlines.v2.withActivityFromDeepLink
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.services.LockScreenService
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The landing destination opened from its deep link through MainActivity as Hilt builds it, on a
 * fresh install against the backend stand-in; its screen is drawn into target/landing-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LandingDestinationTest {
    /**
     * The application Robolectric created, cast to MainApp; it is the Context for the preferences
     * data source and for the shadow that records started services.
     */
    private val app = RuntimeEnvironment.getApplication() as MainApp

    @Test
    fun theLandingDeepLinkShowsTheScreenWhoseEnableButtonTurnsTheLockScreenOn() {
        withActivityFromDeepLink("home") { activity ->
            awaitOnMain({ "the landing screen's buttons" }) { activity.node("Explore") != null && activity.node("Personalise") != null }
            assertEquals(NavRoute.AppLanding.route, activity.navController?.currentDestination?.route)

            activity.drawTo(File("target/landing-screen.png"))

            // Services started while the activity launched are cleared, so nextStartedService
            // below can only return one started after the Explore click.
            shadowOf(app).clearStartedServices()
            activity.node("Explore")!!.click()
            awaitOnMain({ "the lock screen" }) { activity.navController?.currentDestination?.route == NavRoute.LockScreen.route }
            // A fresh data source reads the stored flag back over the same preferences;
            // runBlocking is needed because the getter suspends.
            assertTrue(runBlocking { CacheSettingsPreferencesDataSource(app).getLockScreenEnabled() })
            assertEquals(ComponentName(app, LockScreenService::class.java), shadowOf(app).nextStartedService.component)
        }
    }

    @Test
    fun personaliseOpensTheTopics() {
        withActivityFromDeepLink("home") { activity ->
            awaitOnMain({ "the landing screen's buttons" }) { activity.node("Personalise") != null }
            activity.node("Personalise")!!.click()
            awaitOnMain({ "the topics" }) { activity.navController?.currentDestination?.route == NavRoute.GroupedTopics.route }
        }
    }

    @Test
    fun theMenuOpensTheSettings() {
        withActivityFromDeepLink("home") { activity ->
            val menu = { activity.nodes(merged = false).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("menu") } }
            awaitOnMain({ "the landing screen's menu" }) { menu() != null }
            // The described node need not carry the click action itself, so the walk climbs
            // parents until one has OnClick; first throws if none does.
            generateSequence(menu()) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.click()
            awaitOnMain({ "the settings" }) { activity.navController?.currentDestination?.route == NavRoute.Settings.route }
        }
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
