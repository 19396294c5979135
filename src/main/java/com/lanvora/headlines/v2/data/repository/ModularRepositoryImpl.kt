/*
 * Downloads the lock-screen modular groups, stores them in Room as JSON bytes, and rebuilds group
 * models from those rows for observers. fetchItems writes and observeGroups reads, so models
 * change only through the cache; clear empties it. The JSON is written from the backend object
 * with Gson and read back as ModularGroupResponse, so both must use the same field names.
 */
package com.lanvora.headlines.v2.data.repository

import com.google.gson.Gson
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.data.cache.room.dao.modular.LockscreenModularItemsDao
import com.lanvora.headlines.v2.data.cache.room.entities.modular.FeedItemType
import com.lanvora.headlines.v2.data.cache.room.entities.modular.lockscreen.LockscreenModularItemEntity
import com.lanvora.headlines.v2.data.network.HeadlinesApi
import com.lanvora.headlines.v2.domain.model.models.modular.BackendContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.ContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.MoreButtonModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupHeader
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupLayoutType
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.repository.modular.ModularGroupResponse
import com.lanvora.headlines.v2.domain.model.repository.modular.ModularRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Each group is cached as one row holding the backend's JSON of it. */
class ModularRepositoryImpl @Inject constructor(
    private val api: HeadlinesApi,
    private val dao: LockscreenModularItemsDao,
) : ModularRepository {
    /**
     * One Gson instance with default settings serves both writing and reading.
     */
    private val gson = Gson()

    override suspend fun fetchItems(): DomainResult<Unit> {
        val groups = try {
            api.getLockscreenModularGroups()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return DomainResult.Failure(e)
        }
        // One timestamp covers the whole batch, so every row written by this call carries the same
        // createdAt and batchTimestamp.
        val now = System.currentTimeMillis()
        // Groups without an id are skipped, which is what makes the !! below hold.
        val rows = groups.filter { it.id != null }.map {
            LockscreenModularItemEntity(
                itemId = it.id!!,
                itemType = FeedItemType.TaldeVanGroup,
                serializedContentItem = gson.toJson(it).toByteArray(),
                createdAt = now,
                batchTimestamp = now,
            )
        }
        // Hands the new rows and the cap of 20 to the DAO in a single call.
        dao.saveModularItemsAndDiscardOld(rows, MAX_GROUPS)
        return DomainResult.Success(Unit)
    }

    /**
     * Each emission decodes every row again. Bytes become a String with Kotlin's UTF-8 default,
     * matching toByteArray on write, and rows are ordered by their id field.
     */
    override fun observeGroups(): Flow<List<TaldeVanGroupModel>> = dao.observeAllItems().map { rows ->
        rows.sortedBy { it.id }.map { gson.fromJson(String(it.serializedContentItem), ModularGroupResponse::class.java).toModel() }
    }

    override suspend fun clear() = dao.clearItems()

    /**
     * A backgroundColors entry loses a leading # and is parsed as hex into a Long, then truncated
     * to Int. So "#FF112233" gives -15654349, "#112233" gives 1122867 with a zero top byte, and an
     * entry such as "red" is dropped. Items need both an id and a title; a storyId selects the
     * StoryTeller variant, otherwise Smarticle.
     */
    private fun ModularGroupResponse.toModel() = TaldeVanGroupModel(
        id = id.orEmpty(),
        header = TaldeVanGroupHeader(title.orEmpty(), iconUrl.orEmpty()),
        layoutType = TaldeVanGroupLayoutType.entries.firstOrNull { it.name == layoutType } ?: TaldeVanGroupLayoutType.LAYOUT_TYPE_TRIPLE_CARD,
        backgroundColors = backgroundColors.orEmpty().mapNotNull { it.removePrefix("#").toLongOrNull(16)?.toInt() },
        items = items.orEmpty().filter { it.id != null && it.title != null }.map {
            TaldeVanItemModel.BackendItemModel(
                BackendContentItemModel(
                    variant = it.storyId?.let { story -> ContentItemModel.StoryTellerItemModel(story, it.collectionId.orEmpty()) }
                        ?: ContentItemModel.SmarticleItemModel(),
                    id = it.id!!,
                    title = it.title!!,
                    source = it.source.orEmpty(),
                    imageUrl = it.imageUrl.orEmpty(),
                    url = it.url.orEmpty(),
                ),
            )
        },
        moreButton = moreButton?.let { MoreButtonModel(it.text.orEmpty(), it.categoryId.orEmpty(), it.categoryTitle ?: title.orEmpty()) },
    )

    private companion object {
        const val MAX_GROUPS = 20
    }
}
