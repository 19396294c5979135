package com.lanvora.headlines.v2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvora.headlines.v2.activities.MainActivity
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MainActivity as Hilt builds it, started from its deep link `headlines://[path]`. */
fun openDeepLink(path: String): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${MainActivity.DEEP_LINK_SCHEME}://$path"), app, MainActivity::class.java)
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    awaitScreen(activity) { activity.navController?.currentDestination != null }
    return activity
}

val MainActivity.route get() = navController?.currentDestination?.route

/** Runs the main looper until [condition] holds (at most a minute: a start under load is slow). */
fun awaitScreen(activity: MainActivity, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "screen never matched on ${activity.route}: ${texts(activity)} ${activity.intent?.data}" }
        Thread.sleep(10)
    }
}

private fun View.composeRoot(): ViewRootForTest? = when (this) {
    is ViewRootForTest -> this
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
    else -> null
}

private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

fun nodes(activity: android.app.Activity): List<SemanticsNode> =
    activity.window.decorView.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()

fun texts(activity: android.app.Activity): List<String> =
    nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.flatten().map { it.text }

/** Clicks the node tagged [tag], as a tap on it would. */
fun click(activity: MainActivity, tag: String) {
    val node = nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    val target = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
    target.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Draws the activity's window into target/[name].png (needs native graphics). */
fun drawScreen(activity: MainActivity, name: String): File {
    shadowOf(Looper.getMainLooper()).idle()
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return File("target/$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
}
