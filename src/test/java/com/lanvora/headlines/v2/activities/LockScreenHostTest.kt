/*
 * Checks what the lock-screen destination of MainActivity does against the class-wide TestBackend,
 * which is shared by every test and serves its files from backend.data. Each test starts with
 * onboarding marked done and may rewrite the backend's lockscreen.json before opening the activity
 * through the "lockscreen" deep link. The test then waits for a headline card, and drives the
 * screen by synthetic swipes, clicks, Back or a direct view-model action. After each test the JSON
 * is written back from the copy read when the test instance was built, so edits never reach the
 * next test. Tests that swipe turn animators off first, because the discovery feed keeps
 * animating.
 */
package com.lanvora.headlines.v2.activities

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewAction
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewModel
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.nodes
import com.lanvora.headlines.v2.route
import com.lanvora.headlines.v2.withActivityFromDeepLink
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

/**
 * What the lock screens hand to their host, the lock-screen destination of MainActivity as Hilt
 * builds it, against the backend stand-in: the topics sheet, the review after an unlock, sessions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LockScreenHostTest {
    /**
     * Read again on each use, so it always gives the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored File, so the path is built from the class rule's data folder
     * each time it is used.
     */
    private val configuration get() = File(backend.data, "v1/configuration/lockscreen.json")
    /**
     * JUnit builds a new instance for each test, so this holds the file as it stood before that
     * test changed it.
     */
    private val standInConfiguration = configuration.readText()

    /**
     * commit() writes synchronously, so the flag is stored before the deep link starts the
     * activity and reads it.
     */
    @Before
    fun completeOnboarding() {
        app.getSharedPreferences("onboarding", 0).edit().putBoolean("onboarding_complete", true).commit()
    }

    @After
    fun restoreConfiguration() = configuration.writeText(standInConfiguration)

    @Test
    fun withThePlusOneFlagsOffTheCardLockScreenHasNoDiscoveryPage() {
        // Both replacements must match the file's exact spacing, `"key": true`, to turn each flag
        // off.
        configuration.writeText(configuration.readText().replace("\"isPlusOneEnabled\": true", "\"isPlusOneEnabled\": false")
            .replace("\"isSwipeToPlusOneEnabled\": true", "\"isSwipeToPlusOneEnabled\": false"))
        withAnimationsOff {
            withActivityFromDeepLink("lockscreen") { activity ->
                awaitOnMain({ "the cards: ${activity.navController?.currentDestination?.route} ${activity.viewModel.viewState.value}" }) { activity.node(CARD) != null }
                activity.swipeLeft()
                // The lock screen gets one second of main-looper time to react to the swipe before
                // the test checks that the discovery page's "Make it yours" text is absent.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
                assertNull(activity.node("Make it yours"))
            }
        }
    }

    @Test
    fun withTheStandInsPlusOneFlagsASwipeOnTheCardLockScreenShowsTheDiscoveryFeed() {
        withAnimationsOff {
            withActivityFromDeepLink("lockscreen") { activity ->
                awaitOnMain({ "the cards" }) { activity.node(CARD) != null }
                activity.swipeLeft()
                val width = activity.window.decorView.width
                // A node counts only when it lies between 0 and the window width, so a page that
                // is composed but sits off screen beside the cards does not pass.
                awaitOnMain({ "the discovery feed's first group in view" }) {
                    activity.node("Museum reopens its modern art wing")?.boundsInRoot?.let { it.left >= 0 && it.right <= width } == true
                }
                activity.drawTo(File("target/lock-screen-discovery.png"))
            }
        }
    }

    @Test
    fun theDiscoveryPagesCloseIconAndBackEachBringTheLockScreensPageBack() {
        withAnimationsOff {
            withActivityFromDeepLink("lockscreen") { activity ->
                awaitOnMain({ "the cards" }) { activity.node(CARD) != null }
                val width = activity.window.decorView.width
                val isInView = { node: SemanticsNode -> node.boundsInRoot.let { it.left >= 0 && it.right <= width } }
                val inView = { text: String -> activity.node(text)?.let(isInView) == true }
                // The first "Close" description that is also in view; other Close icons may be
                // composed off screen.
                val closeIcon = { activity.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") && isInView(it) } }
                val closes = mapOf("the close icon" to { closeIcon().click() },
                    "Back" to { activity.onBackPressedDispatcher.onBackPressed() })
                // mapOf keeps insertion order, so the close icon is tried first and Back second,
                // each on a fresh swipe from the cards.
                for ((close, closeIt) in closes) {
                    activity.swipeLeft()
                    awaitOnMain({ "the discovery feed" }) { inView("Museum reopens its modern art wing") }
                    closeIt()
                    awaitOnMain({ "the cards after $close" }) { inView(CARD) }
                    // Closing only scrolls the lock screen's own page back; the navigation route
                    // must stay LockScreen.
                    assertEquals(NavRoute.LockScreen.route, activity.route)
                }
            }
        }
    }

    @Test
    fun theDefaultLockScreensTopicsButtonOpensTheTopicsSheetAndTheShowIsCountedAsASession() {
        // Switches the layout from the card variant to the default lock screen, which has the
        // Topics button.
        configuration.writeText(configuration.readText().replace("MODULAR_CARD_BOTTOM", "DEFAULT"))
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the Topics button" }) { activity.node("Topics") != null }
            // Read before the tap, so the count of 1 comes from the lock screen being shown, not
            // from the sheet.
            assertEquals(1, app.getSharedPreferences("session_preferences", 0).getInt("session_count", 0))
            activity.node("Topics")!!.click()
            // The sheet lives in its own dialog window, so its nodes are searched under the latest
            // dialog's decor view, not the activity's.
            val sheetNode = { text: String -> ShadowDialog.getLatestDialog()?.window?.decorView?.node(text) }
            awaitOnMain({ "the topics sheet ${ShadowDialog.getShownDialogs()}" }) { sheetNode("Pick your topics") != null && sheetNode("travel") != null }
            ShadowDialog.getLatestDialog().window!!.decorView.drawTo(File("target/default-lock-screen-topics-sheet.png"))
        }
    }

    @Test
    fun aReviewAskedForOnTheCardLockScreenIsLaunchedByTheReviewManagerAfterTheUnlock() {
        // A thread-safe list, because Timber may log from other threads while awaitOnMain reads it
        // on the main thread.
        val logged = java.util.concurrent.CopyOnWriteArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        Timber.plant(tree)
        try {
            withActivityFromDeepLink("lockscreen") { activity ->
                awaitOnMain({ "the cards: ${activity.navController?.currentDestination?.route} ${activity.viewModel.viewState.value}" }) { activity.node(CARD) != null }
                // Scoped to the current back-stack entry, so this returns the view model the lock
                // screen itself is using.
                val viewModel = ViewModelProvider(activity.navController!!.currentBackStackEntry!!)[ModularCardLockscreenViewModel::class.java]
                viewModel.onAction(ModularCardLockscreenViewAction.InAppReviewLoveDialogPositiveClicked)
                awaitOnMain({ "the review flow, logged so far $logged" }) {
                    logged.any { it.startsWith("In-app review flow in") && it.endsWith("MainActivity finished, successful: true") }
                }
            }
        } finally {
            // Removed in finally, so the tree does not collect logs in later tests, even after a
            // failure.
            Timber.uproot(tree)
        }
    }

    private fun withAnimationsOff(block: () -> Unit) {
        // As a device can set it: the discovery feed's customize card animates without end.
        val setDurationScale = android.animation.ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java)
        setDurationScale.invoke(null, 0f)
        // The scale is restored to 1 even when the block throws.
        try { block() } finally { setDurationScale.invoke(null, 1f) }
    }

    /** A finger's drag from right to left across the clock, above the cards. */
    private fun android.app.Activity.swipeLeft() {
        // At 12% of the height, with x running from 90% to 10% of the width in ten moves of 8%, 16
        // ms apart. Step 10 reaches 0.9 - 0.8 = 0.1, where UP lands at 200 ms.
        val view = window.decorView
        val y = view.height * 0.12f
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, view.width * 0.9f, y, 0))
        for (step in 1..10) {
            // Lets the main looper run between events, so Compose processes each move as part of
            // one drag.
            shadowOf(Looper.getMainLooper()).idle()
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, view.width * (0.9f - step * 0.08f), y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, view.width * 0.1f, y, 0))
    }

    companion object {
        /**
         * Headline text that the backend's card data puts on the first card; tests wait for it to
         * know the cards are shown.
         */
        private const val CARD = "City council approves new riverside park"
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
