package com.lanvora.headlines.v2.features.lockscreen.model.repository.contents

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel

/** The articles the lock screen's carousel shows, fetched from the backend. */
interface LockscreenContentsRepository {
    suspend fun fetchContents(): DomainResult<List<ContentItemModel>>
}

/** One article as the backend answers it. */
data class ContentItemResponse(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val source: String?,
    val category: String?,
    val imageUrl: String?,
    val url: String?,
    val videoUrl: String?,
    val layoutType: String?,
)
