// Stand-in (stories SDK, not served): a clip of a collection with the sort keys the SDK's clip
// comparators read.
package com.torsano.domain.clips.entities

data class Clip(
    @JvmField val id: String,
    @JvmField val collectionId: String = "",
    @JvmField val title: String = "",
    @JvmField val url: String? = null,
    @JvmField val thumbnailUrl: String? = null,
    @JvmField val position: Int? = null,
    @JvmField val priority: Int? = null,
    @JvmField val sortOrder: Int? = null,
    @JvmField val rankingKey: Double? = null,
    @JvmField val primarySortKey: String? = null,
    @JvmField val secondarySortKey: String? = null,
    @JvmField val isLive: Boolean = false,
)
