/*
 * Success callback for a story or page ad request. It turns the received ad into a GamAdResult and
 * resumes the waiting coroutine with it.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.ActionSetting
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PageGamAdResponseCallback(
    private val dataSource: AdsDataSource,
    private val story: Story,
    private val page: Page?,
    private val info: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    private val continuation: Continuation<GamAdResult?>,
) : (StorytellerAd) -> Unit {
    override fun invoke(ad: StorytellerAd) {
        val adResult = dataSource.createGamAdResult(
            ad = ad,
            isSponsoredPage = page != null,
            storyId = story.id,
            pageId = page?.id,
            actionType = ad.storytellerAdAction?.type ?: ActionSetting.WEB,
            categories = story.categories,
            reviewPageIndex = info.adIndex,
        )
        continuation.resume(adResult)
    }
}
