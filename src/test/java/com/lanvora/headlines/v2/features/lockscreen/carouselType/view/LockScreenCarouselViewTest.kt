package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import com.lanvora.headlines.v2.MainApp
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.route
import com.lanvora.headlines.v2.activities.MainActivity
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.LockscreenConfigurationEntity
import com.lanvora.headlines.v2.di.modules.DatabaseModule
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlinx.coroutines.runBlocking

/** MainActivity's start on the lock-screen destination, as Hilt builds it, with the carousel variant configured and the backend stand-in's articles. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LockScreenCarouselViewTest {

    /** The lock screen was enabled, onboarding done, and its cached configuration names the carousel variant, before this start. */
    class CarouselConfiguredApp : MainApp() {
        override fun onCreate() {
            getSharedPreferences("settings_preferences", 0).edit().putBoolean("lock_screen_enabled", true).commit()
            getSharedPreferences("onboarding", 0).edit().putBoolean("onboarding_complete", true).commit()
            val database = DatabaseModule.provideDatabase(this)
            runBlocking {
                DatabaseModule.provideLockscreenConfigurationDao(database)
                    .saveLockscreenConfiguration(LockscreenConfigurationEntity(layoutVariant = "MPU_BOTTOM", carrierConfig = null))
            }
            database.close()
            super.onCreate()
        }
    }

    @Test
    @Config(application = CarouselConfiguredApp::class)
    fun theProgramStartsOnTheCarouselWithTheBackendsArticlesAndASwipeUpUnlocksAndCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitOnMain({ "the lock screen" }) { activity.route == NavRoute.LockScreen.route }
        val entry = activity.navController!!.currentBackStackEntry!!
        awaitOnMain({ "its view model" }) { entry.viewModelStore.keys().any { it.endsWith(CarouselLockScreenViewModel::class.java.canonicalName!!) } }
        val viewModel = ViewModelProvider(entry)[CarouselLockScreenViewModel::class.java]
        awaitOnMain({ "the articles" }) { viewModel.stateHolder.state.value.isContentReady }
        repeat(5) { idle() }

        val view = activity.window.decorView
        view.drawTo(File("target/lock-screen.png"))
        assertFalse(activity.isFinishing)

        // A drag from near the foot to near the top of the screen.
        val x = view.width / 2f
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, view.height * 0.9f, 0))
        for (step in 1..10) {
            idle()
            val y = view.height * (0.9f - step * 0.08f)
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, view.height * 0.1f, 0))
        awaitOnMain({ "the close" }) { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(application = CarouselConfiguredApp::class)
    fun anArticleOpenedFromTheCarouselStartsTheBrowserAndClosesTheLockScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitOnMain({ "the lock screen" }) { activity.route == NavRoute.LockScreen.route }
        val entry = activity.navController!!.currentBackStackEntry!!
        awaitOnMain({ "its view model" }) { entry.viewModelStore.keys().any { it.endsWith(CarouselLockScreenViewModel::class.java.canonicalName!!) } }
        val viewModel = ViewModelProvider(entry)[CarouselLockScreenViewModel::class.java]
        awaitOnMain({ "the articles" }) { viewModel.stateHolder.state.value.isContentReady }
        val url = viewModel.stateHolder.state.value.carouselItems.first().url

        viewModel.onAction(LockScreenAction.OpenInBrowser(url))
        awaitOnMain({ "the close" }) { activity.isFinishing }
        val browser = generateSequence { shadowOf(activity).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(url, browser.dataString)
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        private lateinit var backend: TestBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = TestBackend()
            // MainViewModel fetches the configuration at the start; it names the carousel variant too.
            val configuration = File(backend.data, "v1/configuration/lockscreen.json")
            configuration.writeText(configuration.readText().replace("MODULAR_CARD_BOTTOM", "MPU_BOTTOM"))
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.close()
    }
}
