package com.lanvora.headlines.v2.features.personalizeTopics

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.awaitOnMain
import com.lanvora.headlines.v2.click
import com.lanvora.headlines.v2.data.NavRoute
import com.lanvora.headlines.v2.drawTo
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.GroupedTopicsViewModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.OnScreenDisplayed
import com.lanvora.headlines.v2.hiltViewModel
import com.lanvora.headlines.v2.node
import com.lanvora.headlines.v2.withActivityFromDeepLink
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The grouped topics destination opened from its deep link through MainActivity as Hilt builds it,
 * on a fresh install against the backend stand-in; drawn into target/grouped-topics-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupedTopicsDestinationTest {

    @Test
    fun aTopicChosenOnTheScreenIsSavedAndTheScreenGoesBack() {
        withActivityFromDeepLink("grouped_topics") { activity ->
            awaitOnMain({ "the topics" }) { activity.node("world") != null && activity.node("Save") != null }
            assertEquals(NavRoute.GroupedTopics.route, activity.navController?.currentDestination?.route)
            activity.drawTo(File("target/grouped-topics-screen.png"))

            activity.node("world")!!.click()
            awaitOnMain({ "the save button enabled" }) { activity.node("Save")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
            activity.node("Save")!!.click()
            awaitOnMain({ "the way back" }) { activity.navController?.currentDestination?.route != NavRoute.GroupedTopics.route }
        }

        val shownAgain = hiltViewModel<GroupedTopicsViewModel>().apply { onEvent(OnScreenDisplayed(false)) }
        val state = runBlocking { withTimeout(10_000) { shownAgain.container.stateFlow.first { it.model != null } } }
        assertEquals(setOf("world"), state.selectedTopicIds)
    }

    companion object {
        private lateinit var backend: TestBackend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = TestBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.close()
    }
}
