/*
 * Renders LogoScreenHeader in a Robolectric ComponentActivity and checks its semantics: exactly
 * one text, the title; one content description, the app image's; and both the image and header
 * test tags. The test reaches the Compose tree by walking the decor view's children down to a
 * ViewRootForTest. It then flattens the unmerged semantics tree, so each node's own properties are
 * read rather than those merged into a parent.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontWeight
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class LogoScreenHeaderTest {
    /**
     * Depth-first search that returns the first ViewRootForTest in this view's subtree, or null
     * when no view in it is one.
     */
    private fun View.composeRoot(): ViewRootForTest? = when (this) {
        is ViewRootForTest -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Pre-order list of this node followed by all of its descendants.
     */
    private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

    @Test
    fun showsTheAppLogoBesideTheTitle() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            LogoScreenHeader(
                title = "Settings",
                titleWeight = FontWeight.Bold,
                backgroundColor = Color.White,
                textTint = Color.Black,
            )
        }
        // Runs the queued main-looper work so the content is composed and laid out before its
        // semantics are read.
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
        // The outer flatten is the standard-library one over each node's list of AnnotatedString,
        // not the SemanticsNode extension above.
        val texts = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.flatten().map { it.text }
        val descriptions = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription) }.flatten()

        assertEquals(listOf("Settings"), texts)
        assertEquals(listOf(APP_IMAGE_CONTENT_DESC), descriptions)
        val tags = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        // Compared as sets, so neither the order of the tags nor a tag on more than one node
        // changes the result.
        assertEquals(setOf(APP_IMAGE_TEST_TAG, SCREEN_HEADER_TEST_TAG), tags.toSet())
    }
}
