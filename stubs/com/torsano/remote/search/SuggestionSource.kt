// Stand-in (stories SDK, not served): search suggestions: the titles of the stories that match
// the query.
package com.torsano.remote.search

import com.torsano.data.stories.StoryDao

class SuggestionSource(private val stories: StoryDao) {
    suspend fun loadSuggestions(query: String): List<CharSequence> = stories.search(query).map { it.title }
}
