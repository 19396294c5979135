package com.lanvora.headlines.v2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import backend.HeadlinesBackend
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
    val end = System.currentTimeMillis() + 10_000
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
