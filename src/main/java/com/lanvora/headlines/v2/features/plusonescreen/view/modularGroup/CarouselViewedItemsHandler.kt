/*
 * Two factories that each return a lambda taking the indices a carousel reports as viewed. The
 * lambda turns each index into a ModularItemInfo carrying the group's position and id, with
 * isDismissed always false. It hands the whole list to onItemsViewed in one call, then logs the
 * raw indices. Both factories capture group and groupInfo when they are built, so the lambdas see
 * those values as they were then.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup

import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularGroupInfo
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularItemInfo
import timber.log.Timber

// Reports the items of a carousel group at the given indices as viewed.
internal fun carouselVerticalViewHandler(
    onItemsViewed: (List<ModularItemInfo>) -> Unit,
    group: TaldeVanGroupModel,
    groupInfo: ModularGroupInfo,
) = { indices: List<Int> ->
    val viewedItems = indices.mapNotNull { index ->
        group.items.getOrNull(index)?.let { item ->
            ModularItemInfo(
                index = index,
                groupInfo = groupInfo.position,
                groupId = group.id,
                isDismissed = false,
                item = item,
            )
        }
    }
    onItemsViewed(viewedItems)
    Timber.tag("Discovery - Item").d("Vertical carousel viewed items: $indices")
}

/**
 * Does the same mapping as the vertical handler; only the log label differs. Indices with no item
 * are dropped by getOrNull, not reported. For example, with 3 items and indices [1, 3], only index
 * 1 reaches onItemsViewed, while the log still prints [1, 3]. An empty list still calls
 * onItemsViewed with an empty list.
 */
internal fun carouselSmallViewHandler(
    onItemsViewed: (List<ModularItemInfo>) -> Unit,
    group: TaldeVanGroupModel,
    groupInfo: ModularGroupInfo,
) = { indices: List<Int> ->
    val viewedItems = indices.mapNotNull { index ->
        group.items.getOrNull(index)?.let { item ->
            ModularItemInfo(
                index = index,
                groupInfo = groupInfo.position,
                groupId = group.id,
                isDismissed = false,
                item = item,
            )
        }
    }
    onItemsViewed(viewedItems)
    Timber.tag("Discovery - Item").d("Small carousel viewed items: $indices")
}
