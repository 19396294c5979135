/*
 * Renders AIChatWebViewControls and checks that its close button runs the trailing callback, which
 * counts the calls. The button is found in the merged semantics tree by its Close description and
 * clicked through its OnClick accessibility action, with no touch input.
 */
package com.lanvora.headlines.v2.core.ui.webview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AIChatWebViewControlsTest {
    /**
     * Depth-first search for the first ViewRootForTest in this view's subtree, or null if there is
     * none.
     */
    private fun View.composeRoot(): ViewRootForTest? = when (this) {
        is ViewRootForTest -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    @Test
    fun closeButtonGoesBack() {
        var backs = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AIChatWebViewControls(WebViewStyle(Color.White, Color.Black), Modifier) { backs++ }
        }
        // Lets the composition settle; the search below walks the tree breadth-first, each
        // sequence element being one depth's nodes, and stops at the first empty level.
        shadowOf(Looper.getMainLooper()).idle()

        // The merged tree puts the icon's description on the button that holds it.
        val button = activity.window.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode
            .let { root -> generateSequence(listOf(root)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten() }
            .single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") }
        // The action is nullable, hence the !!; single above has already failed unless exactly one
        // node carries the Close description.
        button.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(1, backs)
    }
}
