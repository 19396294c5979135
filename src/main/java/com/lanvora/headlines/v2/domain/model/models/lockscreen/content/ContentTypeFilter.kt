package com.lanvora.headlines.v2.domain.model.models.lockscreen.content

/** A content type that a screen shows its bottom navigation bar for. */
enum class ContentTypeFilter { ARTICLE, VIDEO, STORY }
