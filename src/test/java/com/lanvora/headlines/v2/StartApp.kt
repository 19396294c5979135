package com.lanvora.headlines.v2

import com.lanvora.headlines.v2.activities.MainActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README "Start"): the backend stand-in is started on loopback over
 * stubs/backend/data and its address set as `headlines.backend.url`; then Robolectric creates
 * MainApp from the manifest and runs its whole onCreate, the launcher MainActivity is started, and
 * its first screen (on a fresh install the landing screen, with the buttons of the stand-in's
 * landing configuration) is drawn into target/start-screen.png once it shows them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApp)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitOnMain({ "the landing screen's buttons" }) { activity.node("Explore") != null && activity.node("Personalise") != null }
        val file = File("target/start-screen.png")
        activity.drawTo(file)
        println("Screen written to ${file.absolutePath}")
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
