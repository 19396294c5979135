/*
 * Replaces live backend items in the leading block of a feed list with matching placeholder
 * backend items taken from the rest of the list. The list is split once into a top block and a
 * remainder. The top block is then mapped item by item in order, and one shared set of remainder
 * indices ensures that each placeholder is given out at most once.
 */
package com.lanvora.headlines.v2.domain.model.repository.modular.lockscreen.cardvariant

import com.lanvora.headlines.v2.domain.model.models.modular.FeedTaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.FeedTaldeVanItemModel.FeedTaldeVanItem
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel.BackendItemModel

internal object TaldeVanValidator {
    // Each non-placeholder backend item of the first block is swapped for the first still unused
    // placeholder backend item further down the list whose variant has the same class.
    fun swapMatchingBackendItems(
        totalNumberItemsInProcessedBlock: Int,
        items: List<FeedTaldeVanItemModel>
    ): List<FeedTaldeVanItemModel> {
        // When the list fits within the block, there is no remainder to draw placeholders from, so
        // the input is returned unchanged; for example, 3 items with a block of 3.
        if (items.size <= totalNumberItemsInProcessedBlock) return items

        val topItems = items.take(totalNumberItemsInProcessedBlock)
        val bottomItems = items.drop(totalNumberItemsInProcessedBlock)
        // Holds indices into bottomItems that are already given out. It is shared across all top
        // items, so a placeholder taken by an earlier top item is skipped by later ones.
        val usedIndices = mutableSetOf<Int>()

        return topItems.map { topItem ->
            val topFeedItem = topItem as? FeedTaldeVanItem
            val isBackend = topFeedItem != null &&
                    topFeedItem.taldeVanItemModel is BackendItemModel && !topFeedItem.isPlaceholder
            // Placeholders, frontend items and items that are not FeedTaldeVanItem stay unchanged
            // in the top block.
            if (!isBackend) return@map topItem

            val topBackend = (topItem as FeedTaldeVanItem).taldeVanItemModel as BackendItemModel
            var foundMatch: FeedTaldeVanItemModel? = null

            for ((bottomIndex, bottomItem) in bottomItems.withIndex()) {
                if (bottomIndex in usedIndices) continue

                val bottomFeedItem = bottomItem as? FeedTaldeVanItem
                val isPlaceholderBackend = bottomFeedItem != null &&
                        bottomFeedItem.taldeVanItemModel is BackendItemModel && bottomFeedItem.isPlaceholder

                if (isPlaceholderBackend) {
                    val bottomBackend = (bottomItem as FeedTaldeVanItem).taldeVanItemModel as BackendItemModel
                    // Only the runtime class of the two variants is compared, not their contents,
                    // so any two variants of the same class can pair up.
                    val typesMatch = topBackend.itemModel.variant::class.java ==
                            bottomBackend.itemModel.variant::class.java

                    if (typesMatch) {
                        usedIndices.add(bottomIndex)
                        foundMatch = bottomItem
                        break
                    }
                }
            }

            // If no free placeholder with the same variant class is found, the top item stays. For
            // example, with two top items of class A and one placeholder A below, the first is
            // swapped and the second is kept.
            foundMatch ?: topItem
        }
    }
}
