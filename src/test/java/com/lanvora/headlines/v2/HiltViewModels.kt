package com.lanvora.headlines.v2

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import backend.HeadlinesBackend
import com.lanvora.headlines.v2.data.network.BackendConfig
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.launch
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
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
 * Runs the main looper until [host]'s state satisfies [condition] (at most a minute: a start under load is slow), observed
 * as a screen observes it (which starts the container).
 */
fun <S : Any> awaitState(host: ContainerHost<S, *>, condition: (S) -> Boolean): S {
    val observer = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default).launch {
        host.container.refCountStateFlow.collect {}
    }
    try {
        val end = System.currentTimeMillis() + 60_000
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
        val end = System.currentTimeMillis() + 60_000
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

/**
 * The backend stand-in on loopback over a copy of its data, set under [setting] (the app's backend unless
 * another is named) before MainApp is created; as a test class's `@ClassRule` it serves the class and is closed after it.
 */
class TestBackend(private val setting: String = BackendConfig.BASE_URL_SETTING) : AutoCloseable, TestRule {
    val data: File = Files.createTempDirectory("backend").toFile().also { File("stubs/backend/data").copyRecursively(it) }
    private val backend = HeadlinesBackend(0, data.toPath()).also { System.setProperty(setting, it.baseUrl()) }

    /** The stand-in's address, ending in a slash. */
    val baseUrl: String get() = backend.baseUrl()

    /** Every request the stand-in received, in order. */
    val received: List<HeadlinesBackend.Request> get() = backend.received

    override fun close() {
        System.clearProperty(setting)
        backend.close()
        data.deleteRecursively()
    }

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() = use { base.evaluate() }
    }
}
