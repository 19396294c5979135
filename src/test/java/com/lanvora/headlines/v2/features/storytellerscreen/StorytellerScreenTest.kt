/*
 * Opens MainActivity on an unrelated deep link only to obtain its navigator, then navigates to the
 * Storyteller destination for the "news" collection while a local test backend serves the stories.
 * The first test reads the row's titles from Compose semantics and invokes a card's click action.
 * It then builds the story pager activity from the intent MainActivity started, follows its
 * progress bars and page labels to the second page, and closes the pager through a chrome-close
 * screen event. The second test passes a story id to the navigator and expects the pager to be
 * started directly with that id as an extra. Two helpers collect the text and progress values of
 * every semantics node.
 */
package com.lanvora.headlines.v2.features.storytellerscreen

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.nodes
import com.lanvora.headlines.v2.route
import com.lanvora.headlines.v2.withActivityFromDeepLink
import com.torsano.ui.pager.StoryPagerActivity
import com.torsano.ui.pager.screenevents.ScreenEvent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The Storyteller destination opened through MainActivity's navigator: a row of the collection's
 * stories from the backend stand-in; a tap opens the story pager on that story, which plays its
 * pages with progress and closes from its chrome.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StorytellerScreenTest {
    @Test
    fun aTapOnAStoryOfTheRowOpensThePagerOnItWithProgress() = TestBackend().use {
        withActivityFromDeepLink("privacy_settings") { activity ->
            awaitOnMain({ "the first screen" }) { activity.navigator != null }
            activity.navigator!!.navigateToStoryteller("news", null, showSystemNavBar = true, stId = 7, closeOnScreenOff = false)
            // Waits for a title as well as the route, so the row has been filled and not merely
            // the destination reached.
            awaitOnMain({ "the row on ${activity.route}" }) { activity.route == NavRoute.StorytellerScreen.route && activity.node("Weekend weather") != null }
            // Filtering to the known titles ignores other text on the screen. The expected list
            // also shows that the two other known titles are not shown and gives the order in
            // which the two shown titles appear.
            assertEquals(listOf("Morning briefing", "Weekend weather"), texts(activity).filter { it in TITLES })
            activity.drawTo(File("target/storyteller-screen.png"))

            // Invokes the click action stored in the node's semantics directly, without a pointer
            // event.
            activity.node("Morning briefing")!!.config[SemanticsActions.OnClick].action!!.invoke()
            // nextStartedActivity removes the intent from the shadow's queue. Robolectric does not
            // launch the activity itself, so the pager is built from this intent on the next
            // lines.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(StoryPagerActivity::class.java.name, intent.component!!.className)

            val pager = Robolectric.buildActivity(StoryPagerActivity::class.java, intent).setup().get()
            // The pages play in real time (the ticker's delays), so the looper is run until they have.
            awaitOnMain({ "progress ${progress(pager)}" }) { progress(pager).firstOrNull()?.let { it > 0.3f } == true }
            assertTrue(texts(pager).toString(), pager.node("Morning briefing") != null && pager.node("Page 1 of 3 · image") != null)
            val bars = progress(pager)
            // There is one bar per page. The first bar is partway (above 0.3 from the wait and
            // below 1) and the second is still at 0, so page one is the page playing.
            assertEquals(3, bars.size)
            assertTrue("$bars", bars[0] < 1f && bars[1] == 0f)
            pager.drawTo(File("target/story-pager.png"))
            // Keeps the looper running until the second page's label appears.
            awaitOnMain({ texts(pager).toString() }) { pager.node("Page 2 of 3 · video") != null }

            // Emits the close event on the pager's screen-event flow in place of a tap on the
            // close control, then waits for the activity to finish.
            pager.viewModelFactory.screenEventsFlow.events.tryEmit(ScreenEvent.CHROME_CLOSE)
            awaitOnMain({ "finish" }) { pager.isFinishing }
        }
    }

    @Test
    fun aFirstVideoIdOpensThePagerOnThatStory() = TestBackend().use {
        withActivityFromDeepLink("privacy_settings") { activity ->
            awaitOnMain({ "the first screen" }) { activity.navigator != null }
            activity.navigator!!.navigateToStoryteller("news", "story-weather", showSystemNavBar = true, stId = 7, closeOnScreenOff = false)
            // peekNextStartedActivity leaves the intent in the queue, so the next line can still
            // take it and check it.
            awaitOnMain({ "the pager" }) { shadowOf(activity).peekNextStartedActivity() != null }
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(StoryPagerActivity::class.java.name, intent.component!!.className)
            assertEquals("story-weather", intent.getStringExtra(StoryPagerActivity.EXTRA_STORY))
        }
    }

    /**
     * A node may hold several text entries. All of them are flattened in node order, and a node
     * without text contributes nothing.
     */
    private fun texts(activity: Activity): List<String> =
        activity.nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /**
     * Only nodes with range info contribute, so the list holds one current value per progress bar,
     * in node order.
     */
    private fun progress(activity: Activity): List<Float> =
        activity.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current }

    private companion object {
        /**
         * The story titles the first test filters the screen's text against.
         */
        val TITLES = setOf("Morning briefing", "Derby day highlights", "Weekend weather", "Transfer window briefing")
    }
}
