/*
 * Robolectric tests start MainActivity on the lock-screen destination with the carousel variant
 * named in two places: CarouselConfiguredApp writes it into preferences and the Room cache before
 * the app starts, and nameTheCarouselVariant rewrites the served configuration file.
 * startOnTheCarousel pauses the choreographer, builds the activity, and waits until the route, the
 * CarouselLockScreenViewModel and its content are ready. Tests then act through semantics nodes,
 * raw touch events, plain views or the view model, and wait with awaitOnMain for the outcome.
 * shown searches every window root, because dialogs and menus have windows of their own.
 * isUnlockRequested reads a keyguard dismissal from a private static field of
 * ShadowKeyguardManager.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import android.content.Intent
import android.app.KeyguardManager
import android.view.View
import android.view.ViewGroup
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
import com.lanvora.headlines.v2.windowRoots
import org.robolectric.RuntimeEnvironment
import android.content.DialogInterface
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.ClassRule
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
        /**
         * The writes come before super.onCreate, so the flags and the cached configuration are in
         * place before MainApp's own onCreate runs; commit writes synchronously, so nothing is
         * left pending.
         */
        override fun onCreate() {
            getSharedPreferences("settings_preferences", 0).edit().putBoolean("lock_screen_enabled", true).commit()
            getSharedPreferences("onboarding", 0).edit().putBoolean("onboarding_complete", true).commit()
            // Opens the database through DatabaseModule's provider, stores one configuration row,
            // and closes the database again before the app's start continues.
            val database = DatabaseModule.provideDatabase(this)
            // runBlocking is needed because saveLockscreenConfiguration suspends; the row is
            // written before the close below.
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
        val activity = startOnTheCarousel()
        // The main looper is drained several times, so work posted while earlier work ran is also
        // done before the frame is drawn.
        repeat(5) { idle() }

        val view = activity.window.decorView
        view.drawTo(File("target/lock-screen.png"))
        assertFalse(activity.isFinishing)

        // A drag from near the foot to near the top of the screen.
        val x = view.width / 2f
        // Every event of the gesture shares start as its down time, and event times advance 16 ms
        // per move.
        val start = SystemClock.uptimeMillis()
        // The down event is at 90% of the height. Each of the ten moves raises y by 8% of the
        // height, so step 10 reaches 0.9 - 0.8 = 10%, where the up event ends.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, view.height * 0.9f, 0))
        for (step in 1..10) {
            // Idling between moves lets the UI handle each move before the next one arrives.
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
        val activity = startOnTheCarousel()
        // ViewModelProvider keyed on the current back-stack entry returns the instance the screen
        // already uses, not a new one.
        val viewModel = ViewModelProvider(activity.navController!!.currentBackStackEntry!!)[CarouselLockScreenViewModel::class.java]
        // first throws on an empty list; startOnTheCarousel has already waited for the content to
        // be ready.
        val url = viewModel.stateHolder.state.value.carouselItems.first().url

        viewModel.onAction(LockScreenAction.OpenInBrowser(url))
        awaitOnMain({ "the close" }) { activity.isFinishing }
        // generateSequence stops at the first null, so last gives the most recently started
        // activity and skips any started before it.
        val browser = generateSequence { shadowOf(activity).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(url, browser.dataString)
    }

    @Test
    @Config(application = CarouselConfiguredApp::class)
    fun theNotificationsButtonShowsHowToGiveAccessAndTheDialogsButtonOpensTheApp() {
        val activity = startOnTheCarousel()
        tapDescribed(activity, "Notifications")
        awaitOnMain({ "the notifications dialog" }) { shown("Your notifications on the lock screen") != null }
        shown("Open the app")!!.click()
        awaitOnMain({ "the close" }) { activity.isFinishing }
        // startedScreen builds the activity that the dialog's button asked for, then checks that
        // it opened on the landing route.
        assertEquals(NavRoute.AppLanding.route, startedScreen(activity).route)
    }

    @Test
    @Config(application = CarouselConfiguredApp::class)
    fun theKebabMenuListsItsEntriesAndEachOpensItsDestination() {
        // Maps each menu title to the check that it opened. The Notifications check ignores its
        // argument and searches all windows.
        val opened = mapOf<String, (MainActivity) -> Boolean>(
            "Customize topics" to { it.route == NavRoute.CustomizeContent.route },
            "Notifications" to { shown("Your notifications on the lock screen") != null },
            // The lock screen closes, leaving the settings it started.
            "Settings" to { it.isFinishing && startedScreen(it).route == NavRoute.Settings.route },
        )
        for ((entry, isOpen) in opened) {
            // Each entry gets a fresh activity because Settings finishes the lock screen. Earlier
            // activities keep their windows, which is why shown searches the newest first.
            val activity = startOnTheCarousel()
            tapDescribed(activity, "Menu")
            // The wait holds until all three titles show, so the menu is fully open before the
            // click.
            awaitOnMain({ "the menu's entries" }) { opened.keys.all { shown(it) != null } }
            shown(entry)!!.click()
            awaitOnMain({ "what $entry opens" }) { isOpen(activity) }
        }
    }

    @Test
    @Config(application = CarouselConfiguredApp::class)
    fun anAvailableUpdateShowsItsDialogAndUpdateNowStartsPlaysUpdateFlow() {
        // The update manager comes from an InAppUpdateViewModel that Hilt builds, and the update
        // is made available before the activity is built. Int.MAX_VALUE as the available version
        // is above any installed one.
        val updateService = hiltViewModel<InAppUpdateViewModel>().appUpdateManager as FakeAppUpdateManager
        updateService.setUpdateAvailable(Int.MAX_VALUE, AppUpdateType.IMMEDIATE)
        val activity = startOnTheCarousel()
        awaitOnMain({ "the update dialog" }) { shown("Update available") != null && shown("Later") != null }
        shown("Update now")!!.click()
        awaitOnMain({ "Play's update flow" }) { updateService.isImmediateFlowVisible }
        assertEquals(NavRoute.InAppUpdate.route, activity.route)
    }

    @Test
    @Config(application = CarouselConfiguredApp::class)
    fun theReviewQuestionShowsItsAnswersAndYesUnlocksTheDevice() {
        // The session count of 10 is stored before the start; with it the test expects the review
        // question to appear.
        RuntimeEnvironment.getApplication().getSharedPreferences("session_preferences", 0).edit().putInt("session_count", 10).commit()
        // With the keyguard locked, a request to dismiss it is what isUnlockRequested detects.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        startOnTheCarousel()
        awaitOnMain({ "the review question" }) { shown("Do you enjoy the app?") != null && shown("Not really") != null }
        // Answering has not happened yet, so no unlock may have been requested.
        assertFalse(isUnlockRequested())
        shown("Yes")!!.click()
        awaitOnMain({ "the unlock" }) { isUnlockRequested() && shown("Do you enjoy the app?") == null }
    }

    @Test
    @Config(application = CarouselConfiguredApp::class)
    fun theReviewQuestionsNoShowsTheFeedbackDialogAndItsCancelBringsTheCarouselBack() {
        RuntimeEnvironment.getApplication().getSharedPreferences("session_preferences", 0).edit().putInt("session_count", 10).commit()
        val activity = startOnTheCarousel()
        awaitOnMain({ "the review question" }) { shown("Not really") != null }
        shown("Not really")!!.click()
        // While the feedback dialog shows, the carousel's background is black.
        awaitOnMain({ "the feedback dialog" }) { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == "Sorry to hear that" } == true && isBackgroundBlack(activity) }
        // The negative button is the feedback dialog's cancel, which should restore the carousel's
        // normal background.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        awaitOnMain({ "the carousel's background" }) { !ShadowAlertDialog.getLatestAlertDialog().isShowing && !isBackgroundBlack(activity) }
    }

    @Test
    @Config(application = CarouselConfiguredApp::class)
    fun aClickOnTheCarouselsAdUnlocksTheDevice() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val activity = startOnTheCarousel()
        // The ad is the page after the backend's four articles.
        val pager = activity.nodes(merged = false).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(4)
        var ad: View? = null
        // ad is assigned inside the wait's predicate so the found view survives the wait; it is
        // the first view, in depth-first order, whose parent is an AdView.
        awaitOnMain({ "the ad" }) { ad = views(activity.window.decorView).firstOrNull { it.parent is AdView }; ad != null }
        assertFalse(isUnlockRequested())
        ad!!.performClick()
        awaitOnMain({ "the unlock" }) { isUnlockRequested() }
    }

    /** MainActivity as Hilt builds it, started on the carousel lock screen once its articles show. */
    private fun startOnTheCarousel(): MainActivity {
        // A shown popup (menu, tooltip) asks for a frame at every frame, which an unpaused choreographer runs without end.
        ShadowChoreographer.setPaused(true)
        // setup takes the activity through create, start, resume and visible before get returns
        // it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitOnMain({ "the lock screen" }) { activity.route == NavRoute.LockScreen.route }
        val entry = activity.navController!!.currentBackStackEntry!!
        // The wait holds until the screen has created its view model in the entry's store, whose
        // default key ends with the class's canonical name. The provider call below then returns
        // that instance and does not make one of its own.
        awaitOnMain({ "its view model" }) { entry.viewModelStore.keys().any { it.endsWith(CarouselLockScreenViewModel::class.java.canonicalName!!) } }
        val viewModel = ViewModelProvider(entry)[CarouselLockScreenViewModel::class.java]
        awaitOnMain({ "the articles" }) { viewModel.stateHolder.state.value.isContentReady }
        return activity
    }

    /** The MainActivity that [activity] started for the screen it opened, as the system starts it. */
    private fun startedScreen(activity: MainActivity): MainActivity {
        // The intent the lock screen started must target MainActivity before a new activity is
        // built from it, as the system would build it.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val started = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The route becomes non-null once the new activity's navigation has a destination.
        awaitOnMain({ "the started screen" }) { started.route != null }
        return started
    }

    /** Taps the button described as [description] on the lock screen. */
    private fun tapDescribed(activity: MainActivity, description: String) {
        // first throws if no unmerged node's description contains the text.
        val node = activity.nodes(merged = false).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.click()
    }

    /** The node showing [text] in the newest of the app's windows that has one (its dialogs and menus have their own; earlier starts keep theirs). */
    private fun shown(text: String): SemanticsNode? =
        windowRoots().reversed().firstNotNullOfOrNull { it.node(text) }

    private fun isBackgroundBlack(activity: MainActivity): Boolean {
        val view = activity.window.decorView
        // Draws the decor view into an off-screen ARGB bitmap and samples one pixel at x = 1, two
        // rows above the bottom, comparing it with opaque black.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(1, view.height - 2) == android.graphics.Color.BLACK
    }

    /**
     * Builds a depth-first list of the view and all its descendants, each parent before its
     * children.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())

    /** Whether the keyguard was asked to be dismissed (Robolectric keeps the request until it is unlocked). */
    private fun isUnlockRequested(): Boolean =
        ShadowKeyguardManager::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(null) != null

    private fun idle() {
        // Runs the main looper's tasks that are due now.
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()

        @JvmStatic
        @BeforeClass
        fun nameTheCarouselVariant() {
            // MainViewModel fetches the configuration at the start; it names the carousel variant too.
            val configuration = File(backend.data, "v1/configuration/lockscreen.json")
            // Rewrites the served file once before any test; the change stays in place for every
            // test of the class.
            configuration.writeText(configuration.readText().replace("MODULAR_CARD_BOTTOM", "MPU_BOTTOM"))
        }
    }
}
