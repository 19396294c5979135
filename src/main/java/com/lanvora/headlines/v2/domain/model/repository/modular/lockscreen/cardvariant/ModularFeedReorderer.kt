package com.lanvora.headlines.v2.domain.model.repository.modular.lockscreen.cardvariant

import com.lanvora.headlines.v2.domain.model.models.modular.ContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.FeedTaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.FeedTaldeVanItemModel.FeedTaldeVanItem
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel.BackendItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel.FrontendItemModel

class ModularFeedReorderer {
    companion object {
        internal fun getRestrictedTypesSet(): Set<Class<*>> = restrictedTypesSet

        private val restrictedTypesSet: Set<Class<*>> = setOf(
            ContentItemModel.SponsoredItemModel::class.java,
            ContentItemModel.TikTokItemModel::class.java,
            TaldeVanItemModel.FrontendItemModel::class.java,
        )

        /**
         * Backend items are keyed by their variant and frontend items by themselves, so both kinds
         * can be checked against one set of classes.
         */
        private fun FeedTaldeVanItemModel.resolveTypeKey(): Any? = when (val mci = (this as? FeedTaldeVanItem)?.taldeVanItemModel) {
            is BackendItemModel -> mci.itemModel.variant
            is FrontendItemModel -> mci
            else -> null
        }

        private fun FeedTaldeVanItemModel?.isRestrictedItem(restrictedTypesSet: Set<Class<*>>): Boolean {
            // Null, or an item that is not a FeedTaldeVanItem, never counts as restricted.
            val key = this?.resolveTypeKey() ?: return false
            return key::class.java in restrictedTypesSet
        }
    }

    // Reorders the items so that restricted items are kept apart from each other where possible.
    fun reorderItems(
        restrictedTypes: Set<Class<*>>,
        inputItems: List<FeedTaldeVanItemModel>,
    ): List<FeedTaldeVanItemModel> {
        // With zero or one item there is no adjacency to fix.
        if (inputItems.size < 2) return inputItems

        val resultList = mutableListOf<FeedTaldeVanItemModel>()
        val deque = ArrayDeque(inputItems)

        // Restricted items still waiting in the deque
        var restrictedRemaining = deque.count { it.isRestrictedItem(restrictedTypes) }

        while (deque.isNotEmpty()) {
            val last = resultList.lastOrNull()
            val willBeRestricted = last.isRestrictedItem(restrictedTypes)

            val unrestrictedRemaining = deque.size - restrictedRemaining

            // Example: with 3 restricted and 1 unrestricted left after an unrestricted item, a
            // restricted one is taken now so they do not all gather at the end.
            val selectedIndex = if (!willBeRestricted && restrictedRemaining > unrestrictedRemaining && restrictedRemaining > 0) {
                // Restricted items outnumber the rest: place one right after an unrestricted item
                deque.indexOfFirst { it.isRestrictedItem(restrictedTypes) }
            } else {
                // Take the first item that does not put two restricted items next to each other
                deque.indexOfFirst { !(last.isRestrictedItem(restrictedTypes) && it.isRestrictedItem(restrictedTypes)) }
            }.let { if (it == -1) 0 else it }

            val selectedItem = deque.removeAt(selectedIndex)

            if (selectedItem.isRestrictedItem(restrictedTypes)) {
                // Kept in step with the deque so the unrestricted count in the next round stays
                // correct.
                restrictedRemaining--
            }

            resultList += selectedItem
        }

        return resultList
    }
}
