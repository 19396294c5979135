/*
 * Drives search through the view model's query text and reads back the titles of its suggestions.
 * Each query advances the main looper past the debounce, then polls until loading ends and the
 * caller's condition holds, with a ten-second cap. Results come from the class-rule backend.
 */
package com.torsano.ui.search

import android.os.Looper
import com.lanvora.headlines.v2.TestBackend
import com.torsano.remote.StorytellerBackend
import com.torsano.remote.search.SuggestionSource
import com.torsano.ui.di.StorytellerGraph
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search: a query brings the stories whose titles match it (from the backend stand-in), an empty query none. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val viewModel = SearchViewModel(SuggestionSource(StorytellerGraph.storyDao))

    /**
     * until lets each caller say what a settled result looks like, so a list left over from the
     * previous query is not taken as the answer.
     */
    private fun typeAndWait(query: String, until: (List<String>) -> Boolean): List<String> {
        viewModel.queryText.value = query
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the 500 ms debounce
        val deadline = System.currentTimeMillis() + 10_000
        // Loading must have ended as well, since a matching list could still be replaced. If the
        // deadline passes, the titles at that moment are returned and the assertion reports them.
        while ((viewModel.showLoadingSuggestions.value || !until(titles())) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return titles()
    }

    /**
     * Each title is the suggestion's toString.
     */
    private fun titles() = viewModel.suggestions.value.map { it.toString() }

    @Test
    fun aQueryShowsTheMatchingStoriesAndAnEmptyQueryNone() {
        assertEquals(listOf("Morning briefing", "Transfer window briefing"), typeAndWait("Briefing") { it.isNotEmpty() })
        // The extra check on the first title skips the previous query's list, which also holds one
        // entry matching only by size.
        assertEquals(listOf("Weekend weather"), typeAndWait("weather") { it.size == 1 && it[0] != "Morning briefing" })
        assertEquals(emptyList<String>(), typeAndWait("") { it.isEmpty() })
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = TestBackend(StorytellerBackend.BASE_URL_SETTING)
    }
}
