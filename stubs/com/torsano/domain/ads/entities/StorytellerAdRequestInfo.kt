// Stand-in (stories SDK, not served): what an ad request carries (ad unit, categories, the page
// index and the item it sits in).
package com.torsano.domain.ads.entities

import com.torsano.domain.entities.stories.Category

sealed class StorytellerAdRequestInfo {
    data class ItemInfo(val categories: List<Category>, val itemId: String)

    data class StoriesAdRequestInfo(
        val adUnitIdentifier: String,
        val categories: List<String>,
        val pageIndex: Int,
        val itemInfo: ItemInfo,
    ) : StorytellerAdRequestInfo() {
        /** The page index the ad is for. */
        val adIndex: Int get() = pageIndex
    }
}
