package com.lanvora.headlines.v2.domain.model.repository.modular

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.data.repository.MoreButtonResponse
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import kotlinx.coroutines.flow.Flow

/** The modular lock screens' groups: fetched from the backend, kept in the cache, read from there. */
interface ModularRepository {
    /** Fetches the groups and saves them in the cache in place of the old ones. */
    suspend fun fetchItems(): DomainResult<Unit>

    /** The cached groups, in the backend's order. */
    fun observeGroups(): Flow<List<TaldeVanGroupModel>>

    suspend fun clear()
}

/** One item of a group as the backend answers it; a Storyteller story names its [storyId] and [collectionId]. */
data class ModularItemResponse(
    val id: String?,
    val title: String?,
    val source: String?,
    val imageUrl: String?,
    val url: String?,
    val storyId: String? = null,
    val collectionId: String? = null,
)

/** One group as the backend answers it; colours are `#AARRGGBB` strings; [moreButton] opens its category's page. */
data class ModularGroupResponse(
    val id: String?,
    val title: String?,
    val iconUrl: String?,
    val layoutType: String?,
    val backgroundColors: List<String>?,
    val items: List<ModularItemResponse>?,
    val moreButton: MoreButtonResponse? = null,
)
