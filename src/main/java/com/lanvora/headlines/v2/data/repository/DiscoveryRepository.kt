/*
 * Maps the backend's discovery groups and category articles into the feed's item and group models,
 * dropping entries it cannot show. Both public calls wrap the network request and the mapping in
 * fetch, so an exception thrown while mapping fails the whole call, just as a network error does.
 * Both calls share toItemModel, but only the feed turns "AD" items into local ad slots.
 */
package com.lanvora.headlines.v2.data.repository

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.data.network.HeadlinesApi
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.CategoryModel
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentDetailsModel
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.PublisherModel
import com.lanvora.headlines.v2.domain.model.models.modular.BackendContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.ContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.FrontendAdItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.MoreButtonModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupHeader
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupType
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.repository.contents.ContentItemResponse
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/** A group of the discovery feed as the backend answers it. */
data class DiscoveryGroupResponse(
    val id: String?,
    val heading: String?,
    val type: String?,
    val items: List<ContentItemResponse>?,
    val moreButton: MoreButtonResponse?,
)

/**
 * A null categoryTitle makes the feed use the group's heading instead. A null text or categoryId
 * becomes an empty string.
 */
data class MoreButtonResponse(val text: String?, val categoryId: String?, val categoryTitle: String?)

/** The discovery feed's groups and a category page's articles, from the backend. */
class DiscoveryRepository @Inject constructor(
    private val api: HeadlinesApi,
) {
    /** Groups without an id or items are left out. */
    suspend fun getDiscoveryFeed(): DomainResult<List<TaldeVanGroupModel>> = fetch {
        api.getDiscoveryFeed().mapNotNull { group ->
            // An item laid out as "AD" is an ad slot of the app's own.
            val items = group.items.orEmpty().mapNotNull {
                // The ad check comes before toItemModel, so an ad slot needs no id, title or link;
                // any other item missing one of those is dropped here.
                if (it.layoutType == AD_SLOT) TaldeVanItemModel.FrontendItemModel(FrontendAdItemModel()) else it.toItemModel()
            }
            // The emptiness check runs on the filtered items. A group whose three articles all
            // lack a title is dropped, while a group of one "AD" item and two invalid articles is
            // kept with just the ad slot.
            if (group.id == null || items.isEmpty()) return@mapNotNull null
            TaldeVanGroupModel(
                id = group.id,
                header = TaldeVanGroupHeader(group.heading.orEmpty(), ""),
                type = TaldeVanGroupType.entries.firstOrNull { it.name == group.type } ?: TaldeVanGroupType.LARGE_CARD,
                items = items,
                moreButton = group.moreButton?.let { more ->
                    MoreButtonModel(more.text.orEmpty(), more.categoryId.orEmpty(), more.categoryTitle ?: group.heading.orEmpty())
                },
            )
        }
    }

    suspend fun getCategoryContents(categoryTitle: String): DomainResult<List<TaldeVanItemModel.BackendItemModel>> = fetch {
        api.getCategoryContents(categoryTitle).mapNotNull { it.toItemModel() }
    }

    private companion object {
        const val AD_SLOT = "AD"
    }

    /**
     * Cancellation is rethrown so a cancelled caller stops instead of receiving a Failure. Every
     * other Exception, whether from the call or from the mapping inside block, becomes a Failure.
     */
    private suspend fun <T> fetch(block: suspend () -> T): DomainResult<T> = try {
        DomainResult.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        DomainResult.Failure(e)
    }

    /** Articles without an id, a title or a link are left out. */
    private fun ContentItemResponse.toItemModel(): TaldeVanItemModel.BackendItemModel? {
        // The elvis returns leave the function before any model is built. The category is used
        // twice: Kotlin's locale-independent lowercase() as the first argument and unchanged as
        // the second, so "Sports" gives ("sports", "Sports") and a null category gives two empty
        // strings.
        val details = ContentDetailsModel(
            id = id ?: return null,
            title = title ?: return null,
            url = url ?: return null,
            imageUrl = imageUrl.orEmpty(),
            source = PublisherModel(source.orEmpty()),
            topic = CategoryModel(category.orEmpty().lowercase(), category.orEmpty()),
        )
        return TaldeVanItemModel.BackendItemModel(BackendContentItemModel(ContentItemModel.ArticleItemModel(details)))
    }
}
