/*
 * Chooses where the ad for one story page comes from, based on the position of the settings' ads
 * mode, and returns that ad or null. Ordinal 1 uses the self-serve client request when
 * AdsAvailabilityUseCase reports no placements and getGamPageAdUseCase otherwise. Ordinal 2 goes
 * to the page-ad data source behind GetStorytellerPageAdUseCase, and any other ordinal yields
 * null. The self-serve and ordinal-2 paths first pass a configuration gate that uses
 * ShouldRequestAdForPageUseCase. Every path that requests an ad builds the same
 * StoriesAdRequestInfo from the story, the requested category IDs and the page index.
 */
package com.torsano.domain.usecases.data

import com.torsano.data.AdsDataSource
import com.torsano.data.settings.SettingsProvider
import com.torsano.data.settings.SettingsStore
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.StoryAdsConfiguration

class GetAdForPageUseCase(
    val settingsRepository: SettingsStore,
    val getNoAdUseCase: GetNoAdUseCase,
    val getClientPageAdUseCase: GetClientPageAdUseCase,
    val shouldRequestAdForPageUseCase: ShouldRequestAdForPageUseCase,
    val getStorytellerPageAdUseCase: GetStorytellerPageAdUseCase,
    val adsAvailabilityUseCase: AdsAvailabilityUseCase,
    val getGamPageAdUseCase: GetGamPageAdUseCase,
) {
    /** The ad for [page] of [story] (between pages), for AdsBetweenContentLoader. */
    suspend fun fetchPageAds(story: Story, page: Page, index: Int, categories: List<StorytellerCategory>): Any? =
        getAdForPage(story, page, index, categories.map { it.externalId })

    /**
     * A null page returns null before any settings are read; otherwise it behaves exactly like
     * fetchPageAds.
     */
    suspend fun fetchStoryPageGamAds(story: Story, page: Page?, index: Int, categories: List<StorytellerCategory>): Any? =
        page?.let { fetchPageAds(story, it, index, categories) }

    /**
     * requestCategories holds category external IDs; only its first element affects which ad unit
     * code is used.
     */
    @Suppress("ReturnCount", "LongMethod")
    suspend fun getAdForPage(
        story: Story,
        page: Page,
        index: Int,
        requestCategories: List<String>,
    ): Any? {
        // Settings are read once per call, so the mode branch and the gate below judge the same
        // snapshot.
        val settings = (settingsRepository as SettingsProvider).getSettings()
        // Branching on ordinal ties behaviour to the declaration order of the mode enum's
        // constants, so reordering them changes which path runs.
        val adsMode = settings.mode.ordinal

        when (adsMode) {
            1 -> {
                // A null or empty placements list selects the self-serve path; any placement at
                // all selects the getGamPageAdUseCase path.
                val adsPlacements = adsAvailabilityUseCase.getAdsPlacements()
                if (adsPlacements.isNullOrEmpty()) {
                    val adsConfig = settings.adsSettings.configuration
                    val isBetweenPages = adsConfig is StoryAdsConfiguration.BetweenPages

                    // True outright for a BetweenPages configuration, which short-circuits and
                    // skips shouldRequestAd; otherwise the page-level decision of
                    // ShouldRequestAdForPageUseCase decides.
                    val isBetweenStoryPage = isBetweenPages
                            || shouldRequestAdForPageUseCase.shouldRequestAd(page)
                    // Returns null unless the page passed the check above and the configuration is
                    // BetweenStoriesAndPages or BetweenPages. For example, BetweenStoriesAndPages
                    // with shouldRequestAd false gives null, and any other configuration type also
                    // gives null.
                    when (settings.mode.ordinal) {
                        1 -> {
                            if (!isBetweenStoryPage) return null
                            if (adsConfig !is StoryAdsConfiguration.BetweenStoriesAndPages && !isBetweenPages) return null
                        }

                        2 -> {
                            if (!isBetweenStoryPage) return null
                            if (adsConfig !is StoryAdsConfiguration.BetweenStoriesAndPages && !isBetweenPages) return null
                        }

                        else -> return null
                    }

                    val itemInfo = StorytellerAdRequestInfo.ItemInfo(
                        categories = story.categories,
                        itemId = story.id,
                    )
                    // Uses the placement code of the story category whose externalId equals the
                    // first requested ID. No match, a null placementDto or an empty
                    // requestCategories list gives an empty string. For example, with
                    // requestCategories ["b","a"] the code of category b is used even if a appears
                    // first in story.categories.
                    val unitIdentifier =
                        story.categories.firstOrNull { it.externalId == requestCategories.firstOrNull() }?.placementDto?.code
                            ?: ""
                    val adRequestInfo =
                        StorytellerAdRequestInfo.StoriesAdRequestInfo(
                            adUnitIdentifier = unitIdentifier,
                            categories = requestCategories,
                            pageIndex = index,
                            itemInfo = itemInfo,
                        )
                    // self serve ads request
                    return getClientPageAdUseCase.getAd(adRequestInfo, page)
                } else {
                    // This path skips the configuration gate and page-eligibility check and always
                    // builds and sends a request.
                    val itemInfo = StorytellerAdRequestInfo.ItemInfo(
                        categories = story.categories,
                        itemId = story.id,
                    )
                    val unitIdentifier =
                        story.categories.firstOrNull { it.externalId == requestCategories.firstOrNull() }?.placementDto?.code
                            ?: ""
                    val adRequestInfo =
                        StorytellerAdRequestInfo.StoriesAdRequestInfo(
                            adUnitIdentifier = unitIdentifier,
                            categories = requestCategories,
                            pageIndex = index,
                            itemInfo = itemInfo,
                        )
                    // gam page ads request
                    return getGamPageAdUseCase.getAd(page, adRequestInfo, story)
                }
            }

            // Ordinal 2 ignores ad placements and applies the same configuration gate and ad unit
            // lookup as the self-serve path.
            2 -> {
                val adsConfig = settings.adsSettings.configuration
                val isBetweenPages = adsConfig is StoryAdsConfiguration.BetweenPages

                val isBetweenStoryPage = isBetweenPages
                        || shouldRequestAdForPageUseCase.shouldRequestAd(page)
                when (settings.mode.ordinal) {
                    1 -> {
                        if (!isBetweenStoryPage) return null
                        if (adsConfig !is StoryAdsConfiguration.BetweenStoriesAndPages && !isBetweenPages) return null
                    }

                    2 -> {
                        if (!isBetweenStoryPage) return null
                        if (adsConfig !is StoryAdsConfiguration.BetweenStoriesAndPages && !isBetweenPages) return null
                    }

                    else -> return null
                }

                val itemInfo = StorytellerAdRequestInfo.ItemInfo(
                    categories = story.categories,
                    itemId = story.id,
                )
                val unitIdentifier =
                    story.categories.firstOrNull { it.externalId == requestCategories.firstOrNull() }?.placementDto?.code
                        ?: ""
                // The request goes through GetStorytellerPageAdUseCase's repository cast to
                // AdsDataSource, not through a method of that use case.
                val adRequestInfo =
                    StorytellerAdRequestInfo.StoriesAdRequestInfo(
                        adUnitIdentifier = unitIdentifier,
                        categories = requestCategories,
                        pageIndex = index,
                        itemInfo = itemInfo,
                    )
                // storyteller page ads request
                return (getStorytellerPageAdUseCase.storyAdsRepository as AdsDataSource)
                    .getStorytellerPageAd(page, adRequestInfo)
            }

            else -> return null
        }
    }
}
