// Stand-in (stories SDK, not served): a list entry wrapping a sortable item (a story or a clip
// group); the SDK's item comparators read `entry.item`.
package com.torsano.domain.usecases.data

class SortableEntry(@JvmField val item: SortableItem)

interface SortableItem {
    val id: String
    val isPinned: Boolean
    val isLive: Boolean
    val rank: Int?
    val sortOrder: Int?
    val publishAt: String?
}
