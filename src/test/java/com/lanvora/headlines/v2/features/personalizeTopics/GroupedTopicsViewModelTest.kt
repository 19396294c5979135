/*
 * Checks GroupedTopicsViewModel, as Hilt builds it, against the topics TestBackend serves.
 * shownViewModel sends OnScreenDisplayed(false) and blocks until the state holds a model, so every
 * view model it returns is loaded. The test saves a selection through one view model and waits for
 * its side effect. It then loads a second view model and checks that the selection comes back both
 * as selected ids and as flags on the model's topics.
 */
package com.lanvora.headlines.v2.features.personalizeTopics

import com.lanvora.headlines.v2.R
import com.lanvora.headlines.v2.TestBackend
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.GroupedTopicsViewModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.OnScreenDisplayed
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.SaveTopics
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.Updated
import com.lanvora.headlines.v2.hiltViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The grouped topics view model as Hilt builds it, on a fresh install, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GroupedTopicsViewModelTest {

    private fun shownViewModel() = hiltViewModel<GroupedTopicsViewModel>().also { viewModel ->
        viewModel.onEvent(OnScreenDisplayed(false))
        // Fails with a timeout after 10 s if the model never loads.
        runBlocking { withTimeout(10_000) { viewModel.container.stateFlow.first { it.model != null } } }
    }

    @Test
    fun topicsLoadFromTheBackendAndASavedSelectionIsShownAgain() = runBlocking {
        val first = shownViewModel()
        val model = first.container.stateFlow.value.model!!
        // Groups and their topic ids keep the backend's order: News with world and politics, then
        // Life with health and travel.
        assertEquals(listOf("News" to listOf("world", "politics"), "Life" to listOf("health", "travel")),
            model.categoryGroups.map { group -> group.name to group.topics.map { it.id } })
        assertEquals("Save", model.buttonText)
        // A fresh install starts with nothing selected.
        assertEquals(emptySet<String>(), first.container.stateFlow.value.selectedTopicIds)

        first.onEvent(SaveTopics(setOf("world", "travel")))
        // The first side effect after saving must be a success carrying the topics_saved message.
        assertEquals(Updated(true, R.string.topics_saved), withTimeout(10_000) { first.container.sideEffectFlow.first() })

        val shownAgain = shownViewModel().container.stateFlow.value
        assertEquals(setOf("world", "travel"), shownAgain.selectedTopicIds)
        // The selection shows both in selectedTopicIds and as isSelected on the topics themselves.
        assertEquals(setOf("world", "travel"), shownAgain.model!!.categoryGroups.flatMap { it.topics }.filter { it.isSelected }.map { it.id }.toSet())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend()
    }
}
