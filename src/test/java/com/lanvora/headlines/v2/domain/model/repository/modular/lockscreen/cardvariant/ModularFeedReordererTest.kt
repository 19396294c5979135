/*
 * Tests the ordering rules of the lock-screen modular feed. ModularFeedReorderer keeps items of
 * the restricted types apart as far as the other items allow, and TaldeVanValidator's swap fills
 * the first block with matching placeholders. The expected lists fix exactly which object ends up
 * at which index.
 */
package com.lanvora.headlines.v2.domain.model.repository.modular.lockscreen.cardvariant

import com.lanvora.headlines.v2.domain.model.models.modular.BackendContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.ContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.FeedTaldeVanItemModel.FeedTaldeVanItem
import com.lanvora.headlines.v2.domain.model.models.modular.FrontendAdItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel.BackendItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel.FrontendItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ModularFeedReordererTest {
    /**
     * Wraps a content variant as a backend feed item; the placeholder flag is passed as the item's
     * second argument.
     */
    private fun backend(variant: ContentItemModel, placeholder: Boolean = false) =
        FeedTaldeVanItem(BackendItemModel(BackendContentItemModel(variant)), placeholder)

    @Test
    fun restrictedItemsAreKeptApart() {
        val sponsored = backend(ContentItemModel.SponsoredItemModel())
        val ad = FeedTaldeVanItem(FrontendItemModel(FrontendAdItemModel()))
        val article1 = backend(ContentItemModel.SmarticleItemModel())
        val article2 = backend(ContentItemModel.SmarticleItemModel())

        val result = ModularFeedReorderer().reorderItems(
            ModularFeedReorderer.getRestrictedTypesSet(),
            listOf(sponsored, ad, article1, article2),
        )

        // The expected order treats the sponsored item and the ad as restricted: article1 is moved
        // between them, and article2 stays last.
        assertEquals(listOf(sponsored, article1, ad, article2), result)
    }

    @Test
    fun restrictedItemsOutnumberingTheRestAreSpreadOut() {
        val article = backend(ContentItemModel.SmarticleItemModel())
        val tikTok1 = backend(ContentItemModel.TikTokItemModel())
        val tikTok2 = backend(ContentItemModel.TikTokItemModel())
        val tikTok3 = backend(ContentItemModel.TikTokItemModel())

        // Three restricted items and one other: the article moves after the first TikTok and
        // separates it from the second.
        val result = ModularFeedReorderer().reorderItems(
            ModularFeedReorderer.getRestrictedTypesSet(),
            listOf(article, tikTok1, tikTok2, tikTok3),
        )

        // No unrestricted item is left to separate the last two, so they end up side by side.
        assertEquals(listOf(tikTok1, article, tikTok2, tikTok3), result)
    }

    @Test
    fun swapsBackendItemsOfTheFirstBlockWithMatchingPlaceholders() {
        val sponsored = backend(ContentItemModel.SponsoredItemModel())
        val article = backend(ContentItemModel.SmarticleItemModel())
        val ad = FeedTaldeVanItem(FrontendItemModel(FrontendAdItemModel()))
        val articlePlaceholder = backend(ContentItemModel.SmarticleItemModel(), placeholder = true)
        val sponsoredPlaceholder = backend(ContentItemModel.SponsoredItemModel(), placeholder = true)

        // Swaps within the first 3 items by content type, not by position: the sponsored
        // placeholder, last in the input, takes index 0, the article placeholder takes index 2,
        // and the frontend ad stays at index 1.
        val result = TaldeVanValidator.swapMatchingBackendItems(
            3,
            listOf(sponsored, ad, article, articlePlaceholder, sponsoredPlaceholder),
        )

        // Only the block of 3 is returned, so the placeholders do not appear again after it.
        assertEquals(3, result.size)
        assertSame(sponsoredPlaceholder, result[0])
        assertSame(ad, result[1])
        assertSame(articlePlaceholder, result[2])
    }
}
