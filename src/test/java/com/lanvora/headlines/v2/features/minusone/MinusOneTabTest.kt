package com.lanvora.headlines.v2.features.minusone

import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView
import com.google.android.libraries.gsa.launcherclient.partnertab.c_2
import com.lanvora.headlines.v2.activities.MainActivity
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.data.cache.datasource.CacheLandingPageConfigurationDataSource
import com.lanvora.headlines.v2.data.cache.room.entities.landing.LandingPageEntity
import com.lanvora.headlines.v2.data.cache.room.entities.landing.ListItemEntity
import com.lanvora.headlines.v2.data.cache.room.entities.landing.TextAnimationEntity
import com.lanvora.headlines.v2.di.modules.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The minus-one partner tab as the launcher uses it: the bound service's card, and a tap on it. */
@RunWith(RobolectricTestRunner::class)
class MinusOneTabTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theBoundServiceSendsTheWelcomeCardWithTheCachedLandingTexts() {
        val database = DatabaseModule.provideDatabase(app)
        runBlocking {
            CacheLandingPageConfigurationDataSource(DatabaseModule.provideLandingPageConfigurationDao(database)).saveLandingPage(
                LandingPageEntity(
                    headerDescription = "h", welcomeImageUrl = "w", listItems = listOf(ListItemEntity("Read"), ListItemEntity("Pick")),
                    videoUrl = "v", backgroundAnimationUrl = "b", foregroundAnimationUrl = "f",
                    textAnimation = TextAnimationEntity("u", "Cached slogan"), footerDescription = "f",
                )
            )
        }
        database.close()
        val cards = mutableListOf<RemoteViews>()
        val launcher = object : Binder(), c_2 {
            init { attachInterface(this, "com.google.android.libraries.gsa.launcherclient.partnertab.IPartnerTabContentManagerCallback") }
            override fun asBinder() = this
            override fun d(sequence: Long) {}
            override fun R(sequence: Long, remoteViews: RemoteViews, bundle: Bundle, bundle2: Bundle) { cards += remoteViews }
            override fun r(sequence: Long, bundle: Bundle, bundle2: Bundle, bundle3: Bundle) {}
            override fun e(sequence: Long) {}
        }
        val binder = Robolectric.buildService(MinusOneService::class.java).create().get().onBind(Intent())!!
        val data = Parcel.obtain().apply {
            writeInterfaceToken("com.google.android.libraries.gsa.launcherclient.partnertab.IPartnerTabContentManager")
            writeStrongBinder(launcher)
            setDataPosition(0)
        }
        binder.transact(1, data, null, 0)
        idleUntil { cards.isNotEmpty() }

        val card = cards.single().apply(app, FrameLayout(app))
        assertEquals(R.layout.welcome_card, cards.single().layoutId)
        assertEquals("Read", card.findViewById<TextView>(R.id.explore)!!.text.toString())
        assertEquals("Pick", card.findViewById<TextView>(R.id.personalise)!!.text.toString())
    }

    private fun tap(action: String): Intent {
        val tap = Intent(app, MinusOneActivity::class.java).putExtra("action_name", action).putExtra("button_label", "Go")
        val activity = Robolectric.buildActivity(MinusOneActivity::class.java, tap).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        return started
    }

    private fun routeOf(intent: Intent): String? {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { main.navController?.currentDestination != null }
        return main.navController?.currentDestination?.route
    }

    @Test
    fun cardTapsOpenMainActivityAtTheDestinationTheyName() {
        assertEquals(NavRoute.CustomizeContent.route, routeOf(tap("personalise_action")))
        assertEquals(NavRoute.Settings.route, routeOf(tap("settings_action")))

        val explore = tap("explore_action")
        assertEquals("headlines://lockscreen", explore.dataString)
        idleUntil { app.getSharedPreferences("lock_screen_state", 0).getBoolean("tos_done", false) }
        assertTrue(app.getSharedPreferences("lock_screen_state", 0).getBoolean("tos_done", false))
    }
}
