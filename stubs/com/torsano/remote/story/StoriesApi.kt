// Stand-in (stories SDK, not served): the stories endpoint (`v1/storyteller/stories`) and the
// mapping of its JSON to the SDK's stories.
package com.torsano.remote.story

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.pages.PageType
import com.torsano.domain.entities.stories.Category
import com.torsano.domain.entities.stories.PlacementDto
import com.torsano.domain.entities.stories.Story
import com.torsano.remote.StorytellerBackend

class StoriesApi(private val backend: StorytellerBackend = StorytellerBackend()) {
    fun stories(): List<Story> = backend.get("stories", StoriesDto::class.java)?.stories.orEmpty().map { it.toStory() }

    private class StoriesDto(val stories: List<StoryDto>?)

    private class StoryDto(
        val id: String, val title: String?, val thumbnailUrl: String?, val isPinned: Boolean?, val isLive: Boolean?,
        val rank: Int?, val sortOrder: Int?, val publishAt: String?, val categories: List<CategoryDto>?, val pages: List<PageDto>?,
    ) {
        fun toStory() = Story(
            id = id, title = title.orEmpty(), thumbnailUrl = thumbnailUrl,
            categories = categories.orEmpty().map { Category(it.externalId, it.name.orEmpty(), it.placementDto?.code?.let(::PlacementDto)) },
            pages = pages.orEmpty().map { Page(it.id, id, PageType.valueOf(it.type ?: "IMAGE"), it.uri, it.durationMs ?: 5_000) },
            isPinned = isPinned == true, isLive = isLive == true, rank = rank, sortOrder = sortOrder, publishAt = publishAt,
        )
    }

    private class CategoryDto(val externalId: String, val name: String?, val placementDto: PlacementCodeDto?)

    private class PlacementCodeDto(val code: String?)

    private class PageDto(val id: String, val type: String?, val uri: String?, val durationMs: Long?)
}
