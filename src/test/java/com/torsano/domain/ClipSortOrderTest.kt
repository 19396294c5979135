/*
 * Pins two orderings: the clip order the repository returns after its port fetches a collection,
 * and the story comparator. The clip test gives the repository a port that serves one fixed list
 * for "c1". The story test sorts a list that steps through each tie-breaker in turn.
 */
package com.torsano.domain

import com.torsano.domain.clips.ClipsPortsFactory
import com.torsano.domain.clips.ClipsRepository
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.clips.ports.ClipsDomainPort
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.data.SortComparators
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order clips and stories are shown in. */
class ClipSortOrderTest {
    @Test
    fun clipsComeHighestPriorityFirstThenByPositionThenBySortOrder() = runBlocking {
        val fetched = listOf(
            Clip("no-priority", priority = null, position = 0),
            Clip("low", priority = 1, position = 0),
            Clip("high-2", priority = 5, position = 2),
            Clip("high-1b", priority = 5, position = 1, sortOrder = 2),
            Clip("high-1a", priority = 5, position = 1, sortOrder = 1),
            Clip("high-unplaced", priority = 5, position = null),
        )
        // The port returns every clip for "c1" and an empty list for any other collection id.
        val port = ClipsDomainPort { collectionId -> fetched.filter { collectionId == "c1" } }
        val repository = ClipsPortsFactory { port }.get() as ClipsRepository

        // Priority 5 comes before 1, and the clip with null priority comes last. Within priority
        // 5, the null position comes first, then positions 1 and 2, and the two clips at position
        // 1 are ordered by sortOrder 1 and then 2.
        assertEquals(
            listOf("high-unplaced", "high-1a", "high-1b", "high-2", "low", "no-priority"),
            repository.load("c1").map { it.id },
        )
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun storiesComePinnedThenLiveThenByRankSortOrderNewestAndId() {
        val stories = listOf(
            Story("old", publishAt = "2026-01-01"),
            Story("new", publishAt = "2026-02-01"),
            Story("b-same", publishAt = "2026-02-01"),
            Story("ordered", sortOrder = 1),
            Story("ranked", rank = 1),
            Story("live", isLive = true),
            Story("pinned", isPinned = true, rank = 9),
        )
        // Nulls sort first in the ascending steps, so unranked and unordered stories lead them.
        assertEquals(
            listOf("pinned", "live", "b-same", "new", "old", "ordered", "ranked"),
            stories.sortedWith(SortComparators.storyComparator as Comparator<Story>).map { it.id },
        )
    }
}
