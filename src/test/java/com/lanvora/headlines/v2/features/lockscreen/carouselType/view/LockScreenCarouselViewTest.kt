package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import android.content.Intent
import android.app.KeyguardManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.hiltViewModel
import com.lanvora.headlines.v2.inappupdate.viewmodel.InAppUpdateViewModel
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.nodes
import com.lanvora.headlines.v2.route
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowKeyguardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import com.lanvora.headlines.v2.MainApp
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.drawTo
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

    /** MainActivity as Hilt builds it, started on the carousel lock screen once its articles show. */
    private fun startOnTheCarousel(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { activity.route == NavRoute.LockScreen.route }
        val entry = activity.navController!!.currentBackStackEntry!!
        await { entry.viewModelStore.keys().any { it.endsWith(CarouselLockScreenViewModel::class.java.canonicalName!!) } }
        val viewModel = ViewModelProvider(entry)[CarouselLockScreenViewModel::class.java]
        await { viewModel.stateHolder.state.value.isContentReady }
        return activity
    }

    /** Taps the button described as [description] on the lock screen. */
    private fun tapDescribed(activity: MainActivity, description: String) {
        val node = activity.nodes(merged = false).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.click()
    }

    /** The node showing [text] in any of the app's windows (its dialogs and menus have their own). */
    private fun shown(text: String): SemanticsNode? =
        WindowManagerGlobal.getInstance().run { viewRootNames.mapNotNull { getRootView(it) } }.firstNotNullOfOrNull { it.node(text) }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())

    /** Whether the keyguard was asked to be dismissed (Robolectric keeps the request until it is unlocked). */
    private fun isUnlockRequested(): Boolean =
        ShadowKeyguardManager::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(null) != null

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The clock moves on, so that debounced side effects and delays come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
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
