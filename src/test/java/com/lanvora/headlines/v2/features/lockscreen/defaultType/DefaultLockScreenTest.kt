/*
 * One Robolectric test opens the "lockscreen" deep link and waits for the first article's title.
 * It then checks that a second title and "More News" are shown, draws the screen to a file, and
 * swipes up until the activity finishes. Before any test, nameTheDefaultVariant rewrites the
 * configuration file under the TestBackend's data directory so that it names DEFAULT in place of
 * MODULAR_CARD_BOTTOM.
 */
package com.lanvora.headlines.v2.features.lockscreen.defaultType

import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.features.lockscreen.modular.swipeUp
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.withActivityFromDeepLink
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The default lock screen against the backend stand-in, whose configuration is set to name the default variant. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DefaultLockScreenTest {

    @Test
    fun theLockScreenDestinationShowsTwoArticlesAndMoreNewsAndASwipeUpUnlocksAndCloses() {
        withActivityFromDeepLink("lockscreen") { activity ->
            awaitOnMain({ "the first article" }) { activity.node("City council approves new riverside park") != null }
            // These nodes are checked straight after the first title appears, with no wait of
            // their own.
            assertNotNull(activity.node("Storm front brings cooler weekend"))
            assertNotNull(activity.node("More News"))
            activity.drawTo(File("target/default-lock-screen.png"))
            activity.swipeUp()
            awaitOnMain({ "the lock screen closed" }) { activity.isFinishing }
        }
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()

        @JvmStatic
        @BeforeClass
        fun nameTheDefaultVariant() {
            val configuration = File(backend.data, "v1/configuration/lockscreen.json")
            // The rewrite reads the rule's data directory, so the rule's backend must already
            // exist when this runs; the edit lasts for the whole class.
            configuration.writeText(configuration.readText().replace("MODULAR_CARD_BOTTOM", "DEFAULT"))
        }
    }
}
