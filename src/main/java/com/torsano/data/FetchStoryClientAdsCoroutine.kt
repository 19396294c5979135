/*
 * Turns the delegate's callback-based getAd into a suspending call that yields a result for one
 * story, or null when the delegate reports an error.
 */
package com.torsano.data

import com.torsano.Storyteller
import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.stories.Story
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun AdsDataSource.fetchStoryClientAds(
    requestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    story: Story,
): GamAdResult? {
    return suspendCoroutine { continuation ->
        Storyteller.storytellerDelegate?.getAd(
            requestInfo,
            { ad ->
                storyIdsWithClientAds.add(story.id)
                // No page is passed. The story's own categories go into the result.
                val result = createAdResult(ad, requestInfo, null, story.categories)
                continuation.resume(result)
            },
            {
                logger.logError("Error fetching story client ads", "Storyteller", StoryClientAdsLogTag)
                // An error resumes with null instead of throwing, so callers only need a null
                // check.
                continuation.resume(null)
            },
        )
    }
}
