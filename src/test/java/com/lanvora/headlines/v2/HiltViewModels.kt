package com.lanvora.headlines.v2

import android.os.Bundle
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
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.File
import java.time.Duration
import java.nio.file.Files
import kotlinx.coroutines.launch
import org.junit.Assert.fail
import org.orbitmvi.orbit.ContainerHost
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A plain activity whose view models Hilt builds from MainApp's graph, as it does a Hilt activity's. */
class HiltViewModelActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    private val manager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = manager

    override fun generatedComponent(): Any = manager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        manager.savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

/** A view model of [T] as Hilt builds it for a new activity. */
inline fun <reified T : ViewModel> hiltViewModel(): T =
    ViewModelProvider(Robolectric.buildActivity(HiltViewModelActivity::class.java).setup().get())[T::class.java]

/**
 * Runs the main looper until [host]'s state satisfies [condition] (at most five seconds), observed
 * as a screen observes it (which starts the container).
 */
fun <S : Any> awaitState(host: ContainerHost<S, *>, condition: (S) -> Boolean): S {
    val observer = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
        host.container.refCountStateFlow.collect {}
    }
    try {
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = host.container.stateFlow.value
            if (condition(state)) return state
            check(System.currentTimeMillis() < end) { "state never matched: $state" }
            Thread.sleep(10)
        }
    } finally {
        observer.cancel()
    }
}

/** The side effects [host] posts while [block] runs, once the state satisfies [until]. */
fun <S : Any, E : Any> sideEffectsOf(host: ContainerHost<S, E>, block: () -> Unit, until: (List<E>) -> Boolean): List<E> {
    val effects = java.util.concurrent.CopyOnWriteArrayList<E>()
    val job = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
        host.container.sideEffectFlow.collect { effects += it }
    }
    try {
        Thread.sleep(50)
        block()
        val end = System.currentTimeMillis() + 5_000
        while (!until(effects)) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "side effects so far: $effects" }
            Thread.sleep(10)
        }
        return effects
    } finally {
        job.cancel()
    }
}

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

/**
 * The backend stand-in on loopback over a copy of its data, set under [setting] (the app's backend unless
 * another is named) before MainApp is created.
 */
class TestBackend(private val setting: String = BackendConfig.BASE_URL_SETTING) : AutoCloseable {
    val data: File = Files.createTempDirectory("backend").toFile().also { File("stubs/backend/data").copyRecursively(it) }
    private val backend = HeadlinesBackend(0, data.toPath()).also { System.setProperty(setting, it.baseUrl()) }

    /** Every request the stand-in received, in order. */
    val received: List<HeadlinesBackend.Request> get() = backend.received

    override fun close() {
        System.clearProperty(setting)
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
fun Activity.node(text: String): SemanticsNode? = window.decorView.node(text)

/** The same within another window's view, such as a dialog's. */
fun View.node(text: String): SemanticsNode? = composeRoot()?.semanticsOwner?.rootSemanticsNode?.find(text)

fun SemanticsNode.click() {
    config[SemanticsActions.OnClick].action!!.invoke()
}

/** Draws the activity's window into [file]. */
fun Activity.drawTo(file: File) = window.decorView.drawTo(file)

fun View.drawTo(file: File) {
    val view = this
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
