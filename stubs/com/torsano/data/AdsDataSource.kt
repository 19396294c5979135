// Stand-in (stories SDK, not served): the stories ads repository. It remembers which stories and
// pages ads were asked for, answers the eligibility questions of the ad use cases, and gets the
// ads: client ads from the host's delegate (fetchPageClientAds), GAM ads from the host's ad
// modules (PageGamAdCoroutine), Storyteller ads from the ads request port.
package com.torsano.data

import com.torsano.Storyteller
import com.torsano.data.ads.AdsCache
import com.torsano.data.ads.AdsConfig
import com.torsano.data.platform.PlatformInfo
import com.torsano.data.platform.SdkLogger
import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.AdContextSource
import com.torsano.domain.ads.ports.AdsRequestPort
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Category
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.ActionSetting
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class AdsDataSource(
    val adsCache: AdsCache,
    val adsConfig: AdsConfig,
    val platformInfo: PlatformInfo,
    val adContextSource: AdContextSource,
    val adsRequestPort: AdsRequestPort?,
    val scope: CoroutineScope,
) : StoryMarker {
    val logger = SdkLogger()

    /** Stories and pages an ad was requested for, and those that got a client ad. */
    val storyIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    val pageIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    val storyIdsWithClientAds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    val pageIdsWithClientAds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /** An ad page itself never asks for another ad. */
    fun isEligibleForAdPageRequest(page: Page): Boolean = !page.isAd()

    fun isAdPageRequested(page: Page): Boolean = page.id in pageIds

    /** A story that already holds an ad page gets no story ad. */
    fun isEligibleForAdsStoryRequest(story: Story): Boolean = story.pages.none { it.isAd() }

    fun isAdStoryRequested(story: Story): Boolean = story.id in storyIds

    /** The host's own ad for a page; none without a host delegate. */
    suspend fun fetchPageAd(page: Page, info: StorytellerAdRequestInfo.StoriesAdRequestInfo): GamAdResult? {
        pageIds.add(page.id)
        if (Storyteller.storytellerDelegate == null) return null
        return fetchPageClientAds(info, page)?.also { adsCache.put(it) }
    }

    /** A GAM ad for a page from the host's ad modules, tried in order. */
    suspend fun fetchGamPageAd(page: Page, info: StorytellerAdRequestInfo.StoriesAdRequestInfo, story: Story): GamAdResult? {
        pageIds.add(page.id)
        val result = CompletableDeferred<GamAdResult?>()
        PageGamAdCoroutine(this, page, adsConfig.modules, Continuation(EmptyCoroutineContext) { result.complete(it.getOrNull()) }, info, story).run()
        return result.await()?.also { adsCache.put(it) }
    }

    suspend fun getStorytellerPageAd(page: Page, info: StorytellerAdRequestInfo.StoriesAdRequestInfo): GamAdResult? {
        pageIds.add(page.id)
        return adsRequestPort?.requestAd(info, page.storyId, page.id)?.also { adsCache.put(it) }
    }

    fun createGamAdResult(
        ad: StorytellerAd,
        isSponsoredPage: Boolean,
        storyId: String,
        pageId: String?,
        actionType: ActionSetting,
        categories: List<Category>,
        reviewPageIndex: Int,
    ): GamAdResult = GamAdResult(
        ad.id, storyId, pageId, categories.firstOrNull()?.placementDto?.code.orEmpty(), reviewPageIndex, isSponsoredPage, actionType,
    )

    fun createAdResult(
        ad: StorytellerAd,
        info: StorytellerAdRequestInfo.StoriesAdRequestInfo,
        page: Page?,
        categories: List<Category>,
    ): GamAdResult = createGamAdResult(
        ad, page != null, info.itemInfo.itemId, page?.id, ad.storytellerAdAction?.type ?: ActionSetting.WEB,
        categories.ifEmpty { info.itemInfo.categories }, info.adIndex,
    )
}
