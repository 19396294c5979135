package com.lanvora.headlines.v2.domain.model.models.modular

/**
 * A content item delivered by the backend; [variant] says what kind of content it is.
 */
data class BackendContentItemModel(
    val variant: ContentItemModel,
)
