package com.lanvora.headlines.v2

import android.app.Activity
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
import androidx.core.view.children
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import backend.HeadlinesBackend
import com.lanvora.headlines.v2.activities.MainActivity
import com.lanvora.headlines.v2.data.network.BackendConfig
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.time.Duration
import java.nio.file.Files
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * An activity that gets its Hilt activity component and view model factory the way Hilt's generated
 * activities do (ActivityComponentManager, DefaultViewModelFactories), under MainApp's graph.
 */
class HiltComponentActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

/** The view model as Hilt builds it for an activity. */
inline fun <reified T : ViewModel> hiltViewModel(): T =
    ViewModelProvider(Robolectric.buildActivity(HiltComponentActivity::class.java).setup().get())[T::class.java]

/** Runs the main looper, a frame at a time, until [done] holds (view models work off the main thread, players and composition on it). */
fun awaitOnMain(what: () -> String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(10)
    }
    fail("Timed out waiting for ${what()}")
}

/** The backend stand-in on loopback over a copy of its data, set as the app's backend before MainApp is created. */
class TestBackend : AutoCloseable {
    val data: File = Files.createTempDirectory("backend").toFile().also { File("stubs/backend/data").copyRecursively(it) }
    private val backend = HeadlinesBackend(0, data.toPath()).also { System.setProperty(BackendConfig.BASE_URL_SETTING, it.baseUrl()) }

    override fun close() {
        System.clearProperty(BackendConfig.BASE_URL_SETTING)
        backend.close()
        data.deleteRecursively()
    }
}

/**
 * MainActivity as Hilt builds it, opened from the deep link to [path], for [use]; then destroyed, so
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

private fun View.composeRoot(): ViewRootForTest? =
    this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

private fun SemanticsNode.find(text: String): SemanticsNode? =
    takeIf { config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        ?: children.firstNotNullOfOrNull { it.find(text) }

/** The composed node (merged, as a click target) that shows [text], if any. */
fun Activity.node(text: String): SemanticsNode? = window.decorView.composeRoot()?.semanticsOwner?.rootSemanticsNode?.find(text)

fun SemanticsNode.click() {
    config[SemanticsActions.OnClick].action!!.invoke()
}

/** Draws the activity's window into [file]. */
fun Activity.drawTo(file: File) {
    val view = window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
