/*
 * Tests the rules that decide where ads are requested among a story's pages and which source fills
 * them. A single ads data source records each loader call as "page@unit" in requests and answers
 * with a fixed result. The page state holds one four-page story whose third page is a native ad.
 * Each test builds the use case under test from these shared pieces, and the ad-context test adds
 * a second data source with two ad modules. Unconfined scopes run launched coroutines in the
 * calling thread until they first suspend, so results are in place when a call returns.
 */
package com.torsano.domain

import com.torsano.data.AdsDataSource
import com.torsano.data.AdsPagesState
import com.torsano.data.ReaderState
import com.torsano.data.StoryRepository
import com.torsano.data.ads.AdsCache
import com.torsano.data.ads.AdsConfig
import com.torsano.data.platform.PlatformInfo
import com.torsano.data.settings.AdsMode
import com.torsano.data.settings.AdsSettings
import com.torsano.data.settings.Settings
import com.torsano.data.settings.SettingsRepository
import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.ads.ports.AdContext
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.ads.ports.AdContextSource
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo.StoriesAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.audio.AudioPlayer
import com.torsano.domain.entities.ads.AdType
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.pages.PageType
import com.torsano.domain.entities.stories.Category
import com.torsano.domain.entities.stories.PlacementDto
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import com.torsano.domain.usecases.data.AdsAvailabilityUseCase
import com.torsano.domain.usecases.data.DataQueryUseCase
import com.torsano.domain.usecases.data.GetAdForPageUseCase
import com.torsano.domain.usecases.data.GetClientPageAdUseCase
import com.torsano.domain.usecases.data.GetGamPageAdUseCase
import com.torsano.domain.usecases.data.GetNoAdUseCase
import com.torsano.domain.usecases.data.GetStorytellerPageAdUseCase
import com.torsano.domain.usecases.data.ShouldRequestAdForPageUseCase
import com.torsano.domain.usecases.data.ShouldRequestAdForPageUseCaseFactory
import com.torsano.domain.usecases.data.ShouldRequestAdForStoryUseCase
import com.torsano.domain.usecases.data.SortComparators
import com.torsano.domain.usecases.interactions.FollowUseCase
import com.torsano.domain.usecases.interactions.InteractionUseCase
import com.torsano.domain.usecases.interactions.LikeUseCase
import com.torsano.ui.common.CommonActions
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Where ads go among a story's pages: the BetweenPages offset and interval, and never right before a native-ad page. */
@RunWith(RobolectricTestRunner::class) // the SDK logs through android.util.Log
class AdPlacementTest {
    private val requests = mutableListOf<String>()
    /**
     * The loader lambda records the page id with the ad unit it was asked for. It then returns a
     * result built from the same request, so assertions can check both the call and what came
     * back.
     */
    private val ads = AdsDataSource(AdsCache(), AdsConfig(), PlatformInfo(), AdContextSource(), { info, storyId, pageId ->
        requests += "$pageId@${info.adUnitIdentifier}"
        GamAdResult("ad-$pageId", storyId, pageId, info.adUnitIdentifier, info.pageIndex)
    }, CoroutineScope(Dispatchers.Unconfined))
    /**
     * Every method of this proxy returns null, so the page state receives nothing from storage.
     */
    private val noRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StoryRepository::class.java)) { _, _, _ -> null } as StoryRepository
    private val stories = AdsPagesState(
        CommonActions(), InteractionUseCase(), DataQueryUseCase(ads), SortComparators(), LikeUseCase(), FollowUseCase(),
        noRepository, CoroutineScope(Dispatchers.Unconfined), PlatformInfo(), AudioPlayer(),
    )
    /**
     * The native ad page sits at index 2, so p2 comes right before it and p3 is the last page.
     */
    private val story = Story(
        id = "s1",
        categories = listOf(Category("news", placementDto = PlacementDto("unit-news"))),
        pages = listOf(page("p1"), page("p2"), Page("ad1", "s1", PageType.AD, adType = AdType.NATIVE), page("p3")),
    )

    /**
     * The stories must be in the page state before any use case asks where a page sits in its
     * story.
     */
    init {
        stories.setStories(listOf(story))
    }

    private fun page(id: String) = Page(id, "s1")

    /**
     * The factory builds the use case from suppliers. The cast throws if, under CLIENT mode with
     * this configuration, it hands back a different implementation.
     */
    private fun shouldRequest(configuration: StoryAdsConfiguration, reader: ReaderState = ReaderState()) =
        ShouldRequestAdForPageUseCaseFactory(
            { ads }, { stories }, { SettingsRepository(Settings(AdsMode.CLIENT, AdsSettings(configuration))) }, { reader },
        ).get() as ShouldRequestAdForPageUseCase

    @Test
    fun betweenPagesAsksAtTheOffsetAndEveryIntervalAfterIt() {
        val reader = ReaderState()
        // The same ReaderState goes to the use case, so setting its position in the loop changes
        // what the next call sees.
        val useCase = shouldRequest(StoryAdsConfiguration.BetweenPages(offset = 2, interval = 3), reader)
        // With offset 2 and interval 3, positions 0 to 9 give 2, 2 + 3 = 5 and 5 + 3 = 8; position
        // 9 is one past 8 and is skipped. Every call passes the same page, so only the position
        // changes the answer.
        val asked = (0..9).filter { reader.position = it; useCase.shouldRequestAd(page("p1")) }
        assertEquals(listOf(2, 5, 8), asked)
    }

    @Test
    fun noAdRightBeforeANativeAdPageNorOnAdPagesNorTwiceForOnePage() {
        // BetweenStoriesAndPages has no offset or interval, so these answers depend only on the
        // page's neighbours and on earlier requests.
        val useCase = shouldRequest(StoryAdsConfiguration.BetweenStoriesAndPages)
        assertTrue(useCase.shouldRequestAd(page("p1")))
        assertFalse("next page is a native ad", useCase.shouldRequestAd(page("p2")))
        assertFalse("an ad page", useCase.shouldRequestAd(story.pages[2]))
        assertTrue("the last page has no page after it", useCase.shouldRequestAd(page("p3")))
        assertFalse("not a page of its story", useCase.shouldRequestAd(Page("other", "s1")))

        // fetchPageAd suspends, so runBlocking is needed. The fetch records p1 in the data source,
        // and the next check reads that record.
        runBlocking { ads.fetchPageAd(page("p1"), adInfo()) }
        assertFalse("already requested", useCase.shouldRequestAd(page("p1")))
    }

    @Test
    fun storyAdIsAskedOncePerStoryWithoutAdPages() {
        val useCase = ShouldRequestAdForStoryUseCase(ads)
        // Page ad1 of story s1 has type AD, so s1 is expected to get no story-level request.
        assertFalse("the story already holds an ad page", useCase.shouldRequestAdForStory(story))
        val plain = Story("s2", pages = listOf(Page("q1", "s2")))
        assertTrue(useCase.shouldRequestAdForStory(plain))
        // Adding the id to storyIds marks the story as already requested, so the same story is
        // refused the second time.
        ads.storyIds.add("s2")
        assertFalse(useCase.shouldRequestAdForStory(plain))
    }

    @Test
    fun pageAdGoesToTheAdNetworkWithTheCategoryUnitOnlyWhereThePlacementAllows() = runBlocking {
        // STORYTELLER mode with the default empty availability. The request is expected to go
        // through the shared loader, which is what fills requests.
        val settings = SettingsRepository(Settings(AdsMode.STORYTELLER, AdsSettings(StoryAdsConfiguration.BetweenStoriesAndPages)))
        val useCase = GetAdForPageUseCase(
            settings, GetNoAdUseCase(), GetClientPageAdUseCase(ads),
            ShouldRequestAdForPageUseCase(ads, stories, settings, ReaderState()), GetStorytellerPageAdUseCase(ads),
            AdsAvailabilityUseCase(), GetGamPageAdUseCase(ads),
        )
        // Page p2 is refused because a native ad follows it, so no loader call may have happened.
        assertNull(useCase.getAdForPage(story, page("p2"), 2, listOf("news")))
        assertEquals(emptyList<String>(), requests)

        // The unit comes from the placement of the story's "news" category, as the requested
        // category list asks. The page index passed in, 1, comes back on the result.
        val ad = useCase.getAdForPage(story, page("p1"), 1, listOf("news")) as GamAdResult
        assertEquals(listOf("p1@unit-news"), requests)
        assertEquals(1, ad.reviewPageIndex)
    }

    @Test
    fun gamPageAdComesFromTheFirstAdModuleThatHasOneInTheScreensAdContext() = runBlocking {
        val asked = mutableListOf<String>()
        // Each module records its name, the context's screen and designated page, then either
        // succeeds with its ad or fails with "no fill".
        fun module(name: String, ad: StorytellerAd?) = object : StorytellerModule {
            override fun getAd(adContext: AdContext, info: StoriesAdRequestInfo, onSuccess: (StorytellerAd) -> Unit, onError: (String) -> Unit) {
                asked += "$name:${adContext.screen}:${adContext.designatedPageId}"
                if (ad != null) onSuccess(ad) else onError("no fill")
            }
        }
        val context = AdContextProvider(PlatformInfo())
        // The loader is null here, so an ad can only come from the modules, which are asked in
        // list order.
        val gam = AdsDataSource(
            AdsCache(), AdsConfig(modules = listOf(module("first", null), module("second", StorytellerAd("gam-1")))),
            PlatformInfo(), context, null, CoroutineScope(Dispatchers.Unconfined),
        )
        val settings = SettingsRepository(Settings(AdsMode.CLIENT, AdsSettings(StoryAdsConfiguration.BetweenStoriesAndPages)))
        val useCase = GetAdForPageUseCase(
            settings, GetNoAdUseCase(), GetClientPageAdUseCase(gam),
            ShouldRequestAdForPageUseCase(gam, stories, settings, ReaderState()), GetStorytellerPageAdUseCase(gam),
            AdsAvailabilityUseCase { listOf("gam") }, GetGamPageAdUseCase(gam),
        )
        // Before any context is dispatched, the provider has none, so no module is asked and there
        // is no ad.
        assertNull("no ad context yet", useCase.getAdForPage(story, page("p1"), 1, listOf("news")))

        context.dispatchContext("stories", null)
        val ad = useCase.getAdForPage(story, page("p1"), 1, listOf("news")) as GamAdResult
        // The first module fails and the second fills, and both saw the screen and page from the
        // dispatched context.
        assertEquals(listOf("first:stories:p1", "second:stories:p1"), asked)
        // The result takes its id from the module's ad and its story, page, unit and index from
        // the request, and is marked sponsored.
        assertEquals(GamAdResult("gam-1", "s1", "p1", "unit-news", 1, isSponsored = true), ad)
    }

    /**
     * The request info carries empty and zero values, with an item for story s1.
     */
    private fun adInfo() = com.torsano.domain.ads.entities.StorytellerAdRequestInfo.StoriesAdRequestInfo(
        "", emptyList(), 0, com.torsano.domain.ads.entities.StorytellerAdRequestInfo.ItemInfo(emptyList(), "s1"),
    )
}
