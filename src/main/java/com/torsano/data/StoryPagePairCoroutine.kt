package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

/**
 * Combines a story and a page into a pair.
 */
internal class StoryPagePairCoroutine(
    private val story: Story,
    private val page: Page,
) {
    /**
     * Pure pairing with no suspension or side effects.
     */
    fun run(): Pair<Story, Page> {
        return Pair(story, page)
    }
}
