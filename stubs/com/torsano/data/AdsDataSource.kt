// Stand-in (stories SDK, not served): the stories ads repository. It remembers which stories and
// pages ads were asked for, answers the eligibility questions of the ad use cases, and asks the
// ads request port (the ad network stand-in) for the ads themselves.
package com.torsano.data

import com.torsano.data.ads.AdsCache
import com.torsano.data.ads.AdsConfig
import com.torsano.data.platform.PlatformInfo
import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.AdContextSource
import com.torsano.domain.ads.ports.AdsRequestPort
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import java.util.Collections
import kotlinx.coroutines.CoroutineScope

class AdsDataSource(
    val adsCache: AdsCache,
    val adsConfig: AdsConfig,
    val platformInfo: PlatformInfo,
    val adContextSource: AdContextSource,
    val adsRequestPort: AdsRequestPort?,
    val scope: CoroutineScope,
) : StoryMarker {
    /** Stories and pages an ad was requested for. */
    val storyIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    val pageIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /** An ad page itself never asks for another ad. */
    fun isEligibleForAdPageRequest(page: Page): Boolean = !page.isAd()

    fun isAdPageRequested(page: Page): Boolean = page.id in pageIds

    /** A story that already holds an ad page gets no story ad. */
    fun isEligibleForAdsStoryRequest(story: Story): Boolean = story.pages.none { it.isAd() }

    fun isAdStoryRequested(story: Story): Boolean = story.id in storyIds

    suspend fun fetchPageAd(page: Page, info: StorytellerAdRequestInfo.StoriesAdRequestInfo): GamAdResult? {
        pageIds.add(page.id)
        return adsRequestPort?.requestAd(info, page.storyId, page.id)?.also { adsCache.put(it) }
    }

    suspend fun fetchGamPageAd(page: Page, info: StorytellerAdRequestInfo.StoriesAdRequestInfo, story: Story): GamAdResult? {
        pageIds.add(page.id)
        return adsRequestPort?.requestAd(info, story.id, page.id)?.also { adsCache.put(it) }
    }

    suspend fun getStorytellerPageAd(page: Page, info: StorytellerAdRequestInfo.StoriesAdRequestInfo): GamAdResult? =
        fetchPageAd(page, info)
}
