/*
 * Shows DialogCheckboxRow over a MutableState the test owns, with LocalHapticFeedback replaced by
 * a recorder. Each tap finds the first node carrying a toggleable state in the unmerged semantics
 * tree and calls its OnClick action directly, without touch events. The main looper is idled
 * before and after each tap so that recomposition runs. Two taps must flip the state to true and
 * back to false and play ToggleOn and then Reject, in that order.
 */
package com.lanvora.headlines.v2.core.ui.composables

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding dialog's checkbox row: a tap toggles the value, with the feedback its old value picks. */
@RunWith(RobolectricTestRunner::class)
class DialogCheckboxRowTest {
    /**
     * Same search as in the click test: the first ViewRootForTest found depth-first under the
     * decor view.
     */
    private fun View.composeRoot(): ViewRootForTest? = when (this) {
        is ViewRootForTest -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * A preorder walk: the node itself comes first, then each child's subtree in order.
     */
    private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

    @Test
    fun tickingPlaysToggleOnAndUntickingPlaysReject() {
        val played = mutableListOf<HapticFeedbackType>()
        // Records each feedback type in order, so the assertion checks both which feedback played
        // and its order.
        val haptics = object : HapticFeedback {
            override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) { played += hapticFeedbackType }
        }
        // The test owns this state and passes it into the row, so the row writes its toggle result
        // where the test can read it.
        val checked = mutableStateOf(false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalHapticFeedback provides haptics) {
                DialogCheckboxRow("Keep me posted", checked, enabled = true)
            }
        }
        val tap = {
            shadowOf(Looper.getMainLooper()).idle()
            val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            nodes.first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }

        tap()
        assertEquals(true, checked.value)
        tap()
        assertEquals(false, checked.value)
        // The first tap starts from false and plays ToggleOn; the second starts from true and
        // plays Reject.
        assertEquals(listOf(HapticFeedbackType.ToggleOn, HapticFeedbackType.Reject), played)
    }
}
