package com.lanvora.headlines.v2.domain.model.models.modular

import com.lanvora.headlines.v2.domain.model.utils.GestureInfo
import com.lanvora.headlines.v2.domain.model.utils.ProviderAddOnTracker

/**
 * A content item delivered by the backend; [variant] says what kind of content it is, the other
 * fields are what the lock screen's cards show of it. A tapped item carries the tap's [gestureInfo],
 * which the provider's click URL ([url]) reports.
 */
data class BackendContentItemModel(
    val variant: ContentItemModel,
    val id: String = "",
    val title: String = "",
    val source: String = "",
    val imageUrl: String = "",
    val url: String = "",
    override val gestureInfo: GestureInfo? = null,
) : ProviderAddOnTracker {
    override val clickUrl: String? get() = url
    override var viewTime: Long = 0L

    override fun getContentId(): String? = id
}
