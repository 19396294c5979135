package com.lanvora.headlines.v2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.lanvora.headlines.v2.activities.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * MainActivity as Hilt builds it, opened from the deep link `headlines://[path]`, for [use]; then destroyed, so
 * that its screens let go of what they hold (the landing screen's player).
 */
fun withActivityFromDeepLink(path: String, use: (MainActivity) -> Unit) {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${MainActivity.DEEP_LINK_SCHEME}://$path"), app, MainActivity::class.java)
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    try {
        use(controller.get())
    } finally {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

val MainActivity.route get() = navController?.currentDestination?.route

/**
 * Runs the main looper, a frame at a time, until [done] holds (view models work off the main thread, players and
 * composition on it), for at most a minute: a start under load is slow. Each frame lays the windows' compositions
 * out, as drawing them would: Robolectric draws none, and Compose measures a change that keeps its root's size
 * only when its view is drawn (a list's items are composed then, and a node's bounds are current).
 */
fun awaitOnMain(what: () -> String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        windowRoots().forEach { it.composeRoot()?.measureAndLayoutForTest() }
        if (done()) return
        Thread.sleep(10)
    }
    fail("Timed out waiting for ${what()}")
}

/** The root views of the app's windows, oldest first (its activities', dialogs' and popups'). */
fun windowRoots(): List<View> = WindowManagerGlobal.getInstance().run { viewRootNames.mapNotNull { getRootView(it) } }

private fun View.composeRoot(): ViewRootForTest? =
    this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

/** The composed nodes of the activity's window, in order: merged (as click targets) unless [merged] is false. */
fun Activity.nodes(merged: Boolean = true): List<SemanticsNode> = window.decorView.nodes(merged)

fun View.nodes(merged: Boolean = true): List<SemanticsNode> = composeRoot()?.semanticsOwner
    ?.let { if (merged) it.rootSemanticsNode else it.unmergedRootSemanticsNode }?.flatten().orEmpty()

/** The composed node (merged, as a click target) that shows [text], if any. */
fun Activity.node(text: String): SemanticsNode? = window.decorView.node(text)

/** The same within another window's view, such as a dialog's. */
fun View.node(text: String): SemanticsNode? =
    nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

/** Clicks the node, or the nearest one around it that takes clicks, as a tap on it would. */
fun SemanticsNode.click() {
    generateSequence(this) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/** Draws the activity's window into [file]. */
fun Activity.drawTo(file: File) = window.decorView.drawTo(file)

fun View.drawTo(file: File) {
    val view = this
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
