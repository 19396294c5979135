/*
 * Checks the lock screen customization overlay and that its saved choices persist beyond one view
 * model. One test saves choices on the card view model and reads them back from a fresh
 * block-variant view model, including the cut to MAX_SELECTED_WIDGETS. The other opens the overlay
 * with a real long press, works its clock, shortcut and widget sheets by test tags and text, and
 * checks the saved state and the redrawn screen. The tagged helper reaches tagged nodes by walking
 * the view tree to the Compose root, then searching its semantics tree depth-first.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.awaitState
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.CustomizableLockscreenElement
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction.LockscreenCustomization.OnCustomizationSaved
import com.lanvora.headlines.v2.hiltViewModel
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.withActivityFromDeepLink
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The lock screen's customization overlay and the choices it keeps, with the backend stand-in's card configuration. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LockscreenCustomizationTest {

    @Test
    fun theChoicesSavedAreKeptForTheNextViewModelAndAtMostFourWidgets() {
        val card = hiltViewModel<ModularCardLockscreenViewModel>()
        // The widget choices offered by the card view model's current state; the !! fails the test
        // if it has none yet.
        val options = card.container.stateFlow.value.widgetsCustomization!!.widgetList
        // Saves up to six offered widgets, with the clock stacked at the right, the flashlight on
        // the left and the camera on the right.
        card.onAction(OnCustomizationSaved(ClockFormatAndPosition.STACKED_RIGHT, BottomShortcut.FLASHLIGHT, BottomShortcut.CAMERA, options.take(6)))
        // Waits for the card state to show the saved clock, so the save has finished before the
        // next view model reads it.
        awaitState(card) { it.clockFormatAndPosition == ClockFormatAndPosition.STACKED_RIGHT }

        // A fresh view model of the other variant reads the saved choices, so the choices are
        // stored outside either instance.
        val block = hiltViewModel<ModularBlockLockscreenViewModel>().container.stateFlow.value
        assertEquals(ClockFormatAndPosition.STACKED_RIGHT, block.clockFormatAndPosition)
        assertEquals(BottomShortcut.FLASHLIGHT, block.leftBottomShortcutConfigurable)
        assertEquals(BottomShortcut.CAMERA, block.rightBottomShortcutConfigurable)
        // Only the first MAX_SELECTED_WIDGETS of the saved widgets are kept, in their original
        // order.
        assertEquals(options.take(MAX_SELECTED_WIDGETS), block.widgetsCustomization!!.widgets)
    }

    @Test
    fun aLongPressOnTheLockScreenOpensTheOverlayWhoseChoicesTheLockScreenShowsAfterwards() {
        // Onboarding done, so that no dialog stands over the lock screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("onboarding", 0).edit().putBoolean("onboarding_complete", true).commit()
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the cards" }) { activity.node("City council approves new riverside park") != null }
            // A held press beside the unlock hint; on the cards it would not open the overlay.
            activity.longPress()
            awaitOnMain({ "the overlay" }) { activity.node("Customize lock screen") != null }

            // The clock element is reached by its test tag, since it has no text of its own to
            // match.
            activity.tagged(CLOCK_REF_ID).click()
            awaitOnMain({ "the clock sheet" }) { activity.node("Stacked") != null }
            // Only "Right" is tapped, so the position changes while the format stays standard;
            // STANDARD_RIGHT is checked below.
            activity.node("Right")!!.click()
            activity.tagged(CustomizableLockscreenElement.LEFT_SHORTCUT.label).click()
            awaitOnMain({ "the shortcuts sheet" }) { activity.node("Flashlight") != null }
            activity.node("Flashlight")!!.click()
            activity.tagged(WIDGETS_REF_ID).click()
            awaitOnMain({ "the widgets sheet" }) { activity.node("Weather") != null }
            // Five widgets are tapped, one beyond the limit, with the main looper idled after each
            // so the selections are processed in order.
            listOf("Weather", "Calendar", "Alarm", "Battery", "Music").forEach {
                activity.node(it)!!.click()
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The fifth tap brings up the limit message instead of adding a fifth widget.
            awaitOnMain({ "the widget limit's message" }) { activity.node("You can choose up to 4 widgets") != null }
            activity.drawTo(File("target/lock-screen-customization-overlay.png"))

            activity.node("Done")!!.click()
            // The overlay is closed once its "Customize lock screen" node is gone.
            awaitOnMain({ "the overlay closed" }) { activity.node("Customize lock screen") == null }
        }
        // A new view model after the activity is gone reads the choices made through the overlay.
        val state = hiltViewModel<ModularCardLockscreenViewModel>().container.stateFlow.value
        assertEquals(ClockFormatAndPosition.STANDARD_RIGHT, state.clockFormatAndPosition)
        assertEquals(BottomShortcut.FLASHLIGHT, state.leftBottomShortcutConfigurable)
        // The first four widgets are kept in tap order; "Music" was refused.
        assertEquals(listOf("Weather", "Calendar", "Alarm", "Battery"), state.widgetsCustomization!!.widgets.map { it.title })
        // A second launch draws the lock screen with the saved choices, captured as a screenshot.
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the cards" }) { activity.node("City council approves new riverside park") != null }
            activity.drawTo(File("target/lock-screen-customized.png"))
        }
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}

/** A press held for a second at the foot of the screen, beside the unlock hint. */
private fun Activity.longPress() {
    // At 5% of the width and 97% of the height, so the press lands at the foot of the screen.
    val view = window.decorView
    val x = view.width * 0.05f
    val y = view.height * 0.97f
    val start = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
    // The gesture's long-press timeout runs in real time; the main looper runs meanwhile.
    val end = System.currentTimeMillis() + 1200
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    // The up event is stamped with the current uptime, so the press spans the whole time held.
    view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    // Idles the main looper once more so the release and the overlay opening are handled before
    // the caller checks.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A pre-order depth-first search: the node itself if tagged, else the first match among its
 * children in order, or null.
 */
private fun SemanticsNode.withTag(tag: String): SemanticsNode? =
    takeIf { config.getOrNull(SemanticsProperties.TestTag) == tag } ?: children.firstNotNullOfOrNull { it.withTag(tag) }

/**
 * Walks the view tree depth-first and returns the first view that is a Compose test root, or null
 * if there is none.
 */
private fun android.view.View.composeRoot(): ViewRootForTest? =
    this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

/** The composed node tagged [tag]. */
private fun Activity.tagged(tag: String): SemanticsNode =
    window.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode.withTag(tag)!!
