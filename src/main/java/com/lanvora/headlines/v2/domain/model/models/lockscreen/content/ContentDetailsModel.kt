package com.lanvora.headlines.v2.domain.model.models.lockscreen.content

import com.lanvora.headlines.v2.core.utils.model.WebViewData

/** An article as the cards show it: where it opens, its image, publisher and topic. */
data class ContentDetailsModel(
    val id: String,
    val title: String,
    val url: String,
    val imageUrl: String,
    val source: PublisherModel,
    val topic: CategoryModel,
) {
    /** The publisher, as the cards name [source]. */
    val publisher: PublisherModel get() = source

    /** The article in the web view, opened from the screen named [from]. */
    fun toWebViewData(from: String) =
        WebViewData(url = url, title = title, source = from, publisher = source.name, id = id, category = topic.name)
}

/** The publisher of an article. */
data class PublisherModel(
    val name: String,
    val logoUrl: String = "",
)

/** A content category; its page opens from its name. */
data class CategoryModel(
    val id: String,
    val name: String,
)
