package com.lanvora.headlines.v2

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Compose's main-thread dispatcher is made once per JVM, while Robolectric empties the main looper between tests: a
 * dispatch or frame that the dispatcher had posted is then lost, it counts it as still posted ever after, and the
 * later tests of the class never recompose. Before each test this marks nothing as posted, so that its next dispatch
 * and frame are posted again and run what waits.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val loader = Thread.currentThread().contextClassLoader
        val dispatcherClass = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher", true, loader)
        // Made on first use: nothing was lost before the first test that composes.
        val lazyMain = dispatcherClass.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
        val lazy = Class.forName("kotlin.Lazy", true, loader)
        if (lazy.getMethod("isInitialized").invoke(lazyMain) != true) return
        val main = lazy.getMethod("getValue").invoke(lazyMain)
        // Main is the dispatcher and its frame clock, combined.
        val dispatcher = main.javaClass.declaredFields.map { it.isAccessible = true; it.get(main) }
            .single { dispatcherClass.isInstance(it) }
        fun field(name: String) = dispatcherClass.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
        // Its choreographer, kept for the thread, counts a lost frame as scheduled the same way.
        val choreographer = field("choreographer").get(dispatcher)
        fun choreographerField(name: String) = choreographer.javaClass.getDeclaredField(name).apply { isAccessible = true }
        synchronized(choreographerField("mLock").get(choreographer)) { choreographerField("mFrameScheduled").setBoolean(choreographer, false) }
    }
}
