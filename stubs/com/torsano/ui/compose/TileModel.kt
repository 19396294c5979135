// Stand-ins (stories SDK, not served): a tile of a stories row or grid, and what a tap on it is.
package com.torsano.ui.compose

import com.torsano.data.StoryStateItem
import com.torsano.domain.entities.stories.Category

data class TileModel(
    val id: String,
    val title: String,
    val thumbnailUrl: String?,
    val isRead: Boolean,
    val allowLikes: Boolean,
    val showTitle: Boolean,
    val isPlaceholder: Boolean = false,
)

fun StoryStateItem.toTileModel(allowLikes: Boolean, showTitle: Boolean) = TileModel(
    id = story.id, title = story.title, thumbnailUrl = story.thumbnailUrl, isRead = isRead,
    allowLikes = allowLikes, showTitle = showTitle, isPlaceholder = isPlaceholder,
)

sealed class StorytellerTileType {
    data class Story(val id: String, val categories: List<Category>) : StorytellerTileType()
}
