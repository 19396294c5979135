package com.lanvora.headlines.v2.domain.model.models.modular

/**
 * A content item delivered by the backend; [variant] says what kind of content it is, the other
 * fields are what the lock screen's cards show of it.
 */
data class BackendContentItemModel(
    val variant: ContentItemModel,
    val id: String = "",
    val title: String = "",
    val source: String = "",
    val imageUrl: String = "",
    val url: String = "",
)
