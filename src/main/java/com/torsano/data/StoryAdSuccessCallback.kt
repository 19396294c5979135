/*
 * Success callback for a story ad request: it turns the returned ad into a GamAdResult through the
 * data source and resumes the waiting request with it, which ends the module loop.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.ActionSetting
import kotlin.coroutines.Continuation

internal class StoryAdSuccessCallback(
    private val owner: AdsDataSource,
    private val story: Story,
    private val info: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    private val continuation: Continuation<GamAdResult?>,
) : (StorytellerAd) -> Unit {

    override fun invoke(storytellerAd: StorytellerAd) {
        // Check the following case: ad.standardAd?.isNativeAd != true
        val isNativeAd = storytellerAd.standardAd?.isNativeAd == true
        // A missing standardAd counts as non-native, so its story id is recorded as well.
        // StoryGamAdCoroutine removes ids from storyIds only when every module fails.
        if (!isNativeAd) {
            owner.storyIds.add(story.id)
        }
        // Always built as a story ad (no sponsored page); a missing ad action falls back to WEB.
        val defaultAd =
            owner.createGamAdResult(
                ad = storytellerAd,
                isSponsoredPage = false,
                storyId = story.id,
                pageId = null,
                actionType = storytellerAd.storytellerAdAction?.type ?: ActionSetting.WEB,
                categories = story.categories,
                reviewPageIndex = info.adIndex,
            )
        // The value passed here comes from createGamAdResult, and the caller treats any non-null
        // result as a fetched ad.
        continuation.resumeWith(Result.success(defaultAd))
    }
}
