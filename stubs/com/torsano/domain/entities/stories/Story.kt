// Stand-in (stories SDK, not served): a story and the sort keys the SDK's comparators read.
package com.torsano.domain.entities.stories

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.usecases.data.SortableItem

data class Story(
    override val id: String,
    val title: String = "",
    val thumbnailUrl: String? = null,
    val categories: List<Category> = emptyList(),
    val pages: List<Page> = emptyList(),
    override val isPinned: Boolean = false,
    override val isLive: Boolean = false,
    override val rank: Int? = null,
    override val sortOrder: Int? = null,
    override val publishAt: String? = null,
    val isRead: Boolean = false,
    val isAd: Boolean = false,
    val showTileTitle: Boolean = true,
) : SortableItem {
    companion object {
        /** The blank page before the first story and after the last. */
        val SPACER = Story("spacer")
        val EMPTY = Story("")
    }
}

/** A story's category; `placementDto.code` is its ad unit. */
data class Category(
    val externalId: String,
    val name: String = "",
    val placementDto: PlacementDto? = null,
)

data class PlacementDto(val code: String)
