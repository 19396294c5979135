package com.lanvora.headlines.v2.domain.model.utils

/**
 * A feed item from a content provider whose clicks and views are reported back to it.
 */
interface ProviderAddOnTracker {
    val clickUrl: String?
    val gestureInfo: GestureInfo?
    var viewTime: Long

    fun getContentId(): String?
}
