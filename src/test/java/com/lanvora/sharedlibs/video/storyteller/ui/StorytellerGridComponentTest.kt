package com.lanvora.sharedlibs.video.storyteller.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.nodes
import com.lanvora.sharedlibs.video.storyteller.config.StorytellerGridViewConfigData
import com.torsano.ui.di.ClipsAppComponent
import com.torsano.ui.di.StorytellerGraph
import com.torsano.ui.pager.StoryPagerActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The stories grid (the lock screen's entry point): the stories of its categories from the backend; a tap opens the pager on one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StorytellerGridComponentTest {
    @Test
    fun aTapOnAStoryOfTheGridOpensThePagerOnIt() = TestBackend().use {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        controller.get().setContent {
            Box(Modifier.fillMaxSize().background(Color.Black)) { GridComponent(StorytellerGridViewConfigData(listOf("sports"), columns = 2)) }
        }
        val activity = controller.start().resume().visible().get()
        // The texts node by node (the unmerged tree), as the tiles draw them.
        val texts = { activity.nodes(merged = false).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // The first load from the backend is slow under load: up to a minute, as for a screen.
        val deadline = System.currentTimeMillis() + 60_000
        while ("Transfer window briefing" !in texts() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        activity.drawTo(File("target/storyteller-grid.png"))
        assertEquals(loads(), listOf("Derby day highlights", "Transfer window briefing"), texts())

        activity.nodes(merged = false).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Transfer window briefing" } == true }.click()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StoryPagerActivity::class.java.name, intent.component!!.className)
        assertEquals("story-transfers", intent.getStringExtra(StoryPagerActivity.EXTRA_STORY))
    }

    /** The load events of the stories components (for a failure's message). */
    private fun loads(): String = StorytellerGraph.storyRepository.listAll().joinToString {
        val bundle = (it as ClipsAppComponent).dataCoordinatorProvider.get()
        "${it.appContext}: ${bundle.storiesStore.loadEvents.replayCache} ${bundle.storiesStore.storyItems.value.map { item -> item.story.id }}"
    }
}
