/*
 * Checks the card-variant lock screen end to end against the class-wide TestBackend. One test
 * reads the view model's loaded cards and the effect of a tap, others drive MainActivity through
 * the lockscreen deep link, and the last runs ContentFetchWorker and reads the groups it stored.
 * The tap and swipeUp helpers feed raw MotionEvents to the decor view and idle the main looper
 * between them, so Compose's pointer handling receives the gesture as a real touch. NATIVE
 * graphics mode lets drawTo write real rendered screenshots under target.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.awaitState
import com.lanvora.headlines.v2.domain.model.models.modular.FeedTaldeVanItemModel.FeedTaldeVanItem
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel.BackendItemModel
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ScrollToNextModule
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewAction
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewModel
import com.lanvora.headlines.v2.hiltViewModel
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.nodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvora.headlines.v2.sideEffectsOf
import com.lanvora.headlines.v2.withActivityFromDeepLink
import com.lanvora.headlines.v2.route
import com.lanvora.headlines.v2.workers.ContentFetchWorker
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The card lock screen against the backend stand-in, whose configuration names the card variant. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModularCardLockscreenTest {

    @Test
    fun theBackendsItemsAreLoadedAndATapAsksForTheNextCard() {
        // Built through Hilt with no activity, so the view model loads from the same backend the
        // screen uses.
        val viewModel = hiltViewModel<ModularCardLockscreenViewModel>()
        // Waits for loading to finish with all five cards, so the tap below has a full carousel to
        // move through.
        val state = awaitState(viewModel) { it.carouselCards.size == 5 && !it.isLoading }
        // The casts throw ClassCastException if the first card is not a feed item wrapping a
        // backend item, which fails the test.
        val first = (state.carouselCards.first() as FeedTaldeVanItem).taldeVanItemModel as BackendItemModel
        assertEquals("City council approves new riverside park", first.itemModel.title)

        // Runs the action and collects side effects until at least one arrives.
        val effects = sideEffectsOf(viewModel, { viewModel.onAction(ModularCardLockscreenViewAction.ScreenTapped(0)) }) { it.isNotEmpty() }
        // A tap on card 0 of 5 yields exactly ScrollToNextModule(1, 5), with no other effect
        // emitted first.
        assertEquals(listOf(ScrollToNextModule(1, 5)), effects)
    }

    @Test
    fun theLockScreenDestinationShowsTheCardsAndASwipeUpUnlocksAndCloses() {
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the cards" }) { activity.node("City council approves new riverside park") != null }
            // Writes a screenshot of the rendered cards; it does not affect the outcome of the
            // test.
            activity.drawTo(File("target/modular-card-lock-screen.png"))
            // A raw drag from 90% to 10% of the screen height.
            activity.swipeUp()
            awaitOnMain({ "the lock screen closed" }) { activity.isFinishing }
        }
    }

    @Test
    fun theKebabMenusCustomizeEntryOpensTheCustomizationOverlay() {
        // Set here because this class has no @Before; without it the onboarding dialog covers the
        // cards and takes the tap.
        RuntimeEnvironment.getApplication().getSharedPreferences("onboarding", 0).edit().putBoolean("onboarding_complete", true).commit()
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the cards" }) { activity.node("City council approves new riverside park") != null }
            // The overlay's "Done" must be absent before the menu is used, so finding it later
            // proves the menu opened it.
            assertEquals(null, activity.node("Done"))
            // contains on the content description list matches an element exactly equal to "Menu",
            // not a substring.
            val menu = activity.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Menu") == true }
            // A raw touch at the icon's centre instead of a semantics click, since the menu opens
            // from its pointer handler.
            activity.tap(menu.boundsInWindow.center)
            awaitOnMain({ "the kebab menu" }) { activity.node("Customize lock screen") != null }
            activity.drawTo(File("target/modular-card-kebab-menu.png"))
            activity.node("Customize lock screen")!!.click()
            awaitOnMain({ "the overlay" }) { activity.node("Done") != null }
        }
    }

    @Test
    fun theKebabMenuListsItsEntriesAndItsSettingsOpenTheSettings() {
        RuntimeEnvironment.getApplication().getSharedPreferences("onboarding", 0).edit().putBoolean("onboarding_complete", true).commit()
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the cards" }) { activity.node("City council approves new riverside park") != null }
            activity.tap(activity.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Menu") == true }.boundsInWindow.center)
            // All three entries must be present before Settings is tapped.
            awaitOnMain({ "the menu's entries" }) { listOf("Settings", "Topics", "Customize lock screen").all { activity.node(it) != null } }
            activity.node("Settings")!!.click()
            // Compares the route template of the current destination.
            awaitOnMain({ "the settings" }) { activity.route == NavRoute.Settings.route }
        }
    }

    @Test
    fun theContentFetchWorkerStoresTheBackendsGroups() {
        val app = RuntimeEnvironment.getApplication()
        // Gets the repository from the Hilt entry point that the worker uses, so both read and
        // write the same store.
        val repository = EntryPointAccessors.fromApplication(app, ContentFetchWorker.ContentFetchWorkerEntryPoint::class.java).modularRepository()
        // Clears the repository first, so any groups found afterwards were stored by this worker
        // run.
        runBlocking { repository.clear() }
        // Calls doWork directly, with no WorkManager scheduling, and expects success.
        assertEquals(ListenableWorker.Result.success(), runBlocking { TestListenableWorkerBuilder<ContentFetchWorker>(app).build().doWork() })
        // The first emission holds the stored groups in order, and their ids must be exactly g1
        // and g2.
        assertEquals(listOf("g1", "g2"), runBlocking { repository.observeGroups().first().map { it.id } })
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}

/** A drag from near the foot of the screen to near its top. */
/** A finger's tap at [at] in the window, as the kebab menu's pointer handler takes it. */
internal fun Activity.tap(at: androidx.compose.ui.geometry.Offset) {
    // Both events share this down time; the up event is stamped 50 ms after it.
    val start = SystemClock.uptimeMillis()
    window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
    // Idles the main looper between down and up, so the press is processed before the release
    // arrives.
    shadowOf(Looper.getMainLooper()).idle()
    window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
}

/**
 * Keeps x at mid-width; all events share one down time.
 */
internal fun Activity.swipeUp() {
    val view = window.decorView
    val x = view.width / 2f
    val start = SystemClock.uptimeMillis()
    // Starts at 90% of the height; on a 2000 px tall view that is y = 1800.
    view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, view.height * 0.9f, 0))
    // Ten moves, each 16 ms later and 8% of the height higher, end at 0.9 − 0.8 = 10%: y = 200 on
    // a 2000 px view. The looper is idled before each move so every move is handled in turn.
    for (step in 1..10) {
        shadowOf(Looper.getMainLooper()).idle()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x, view.height * (0.9f - step * 0.08f), 0))
    }
    // Lifts at the last move's position 200 ms after the down event, so the gesture ends with no
    // final jump.
    view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, view.height * 0.1f, 0))
}
