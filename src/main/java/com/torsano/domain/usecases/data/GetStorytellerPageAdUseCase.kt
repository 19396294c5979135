/*
 * Holds the StoryMarker that GetAdForPageUseCase casts to AdsDataSource to fetch page ads.
 */
package com.torsano.domain.usecases.data

import com.torsano.data.StoryMarker

class GetStorytellerPageAdUseCase(
    val storyAdsRepository: StoryMarker
)
