/*
 * Approves an ad request for a story only when the StoryMarker, cast to AdsDataSource, reports the
 * story eligible and not already requested.
 */
package com.torsano.domain.usecases.data

import com.torsano.data.AdsDataSource
import com.torsano.data.StoryMarker
import com.torsano.domain.entities.stories.Story

class ShouldRequestAdForStoryUseCase(
    val storyAdsRepository: StoryMarker
) {
    fun shouldRequestAdForStory(story: Story): Boolean {
        val adsDataSource = storyAdsRepository as AdsDataSource
        return adsDataSource.isEligibleForAdsStoryRequest(story) &&
            !adsDataSource.isAdStoryRequested(story)
    }
}
