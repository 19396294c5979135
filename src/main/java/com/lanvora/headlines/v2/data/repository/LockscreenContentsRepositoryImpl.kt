/*
 * Fetches the lock-screen articles and converts each backend item into a ContentItemModel. If the
 * call throws, a Failure is returned, except for cancellation, which is rethrown.
 */
package com.lanvora.headlines.v2.data.repository

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.data.network.HeadlinesApi
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.LayoutItemTypeModel
import com.lanvora.headlines.v2.features.lockscreen.model.repository.contents.LockscreenContentsRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class LockscreenContentsRepositoryImpl @Inject constructor(
    private val api: HeadlinesApi,
) : LockscreenContentsRepository {

    /** Articles without an id or a title are left out. */
    override suspend fun fetchContents(): DomainResult<List<ContentItemModel>> {
        val contents = try {
            api.getLockscreenContents()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return DomainResult.Failure(e)
        }
        // The return@mapNotNull inside the argument list skips an item before its model is built.
        // Subtitle and videoUrl stay nullable, and the other strings default to empty. A
        // layoutType that names no LayoutItemTypeModel constant exactly, or is null, becomes
        // CAROUSEL.
        return DomainResult.Success(
            contents.mapNotNull { item ->
                ContentItemModel(
                    id = item.id ?: return@mapNotNull null,
                    title = item.title ?: return@mapNotNull null,
                    subtitle = item.subtitle,
                    source = item.source.orEmpty(),
                    category = item.category.orEmpty(),
                    imageUrl = item.imageUrl.orEmpty(),
                    url = item.url.orEmpty(),
                    videoUrl = item.videoUrl,
                    layoutType = LayoutItemTypeModel.entries.firstOrNull { it.name == item.layoutType }
                        ?: LayoutItemTypeModel.CAROUSEL,
                )
            },
        )
    }
}
