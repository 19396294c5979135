// Stand-ins (stories SDK, not served): the data use cases the SDK's factories build around the
// stories ads repository (a StoryMarker, cast to AdsDataSource) and the stories model; each does
// the one thing its callers ask of it.
package com.torsano.domain.usecases.data

import com.torsano.data.AdsDataSource
import com.torsano.data.AdsPagesState
import com.torsano.data.EmptyState
import com.torsano.data.StoryMarker
import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

/** Answers no ad. */
class GetNoAdUseCase {
    fun getAd(): GamAdResult? = null
}

/** The host's own (self-serve) page ad. */
class GetClientPageAdUseCase(val storyAdsRepository: StoryMarker) {
    suspend fun getAd(info: StorytellerAdRequestInfo.StoriesAdRequestInfo, page: Page): GamAdResult? =
        (storyAdsRepository as AdsDataSource).fetchPageAd(page, info)
}

/** A GAM page ad through the ad modules. */
class GetGamPageAdUseCase(val storyAdsRepository: StoryMarker) {
    suspend fun getAd(page: Page, info: StorytellerAdRequestInfo.StoriesAdRequestInfo, story: Story): GamAdResult? =
        (storyAdsRepository as AdsDataSource).fetchGamPageAd(page, info, story)
}

/** The GAM placements the host set up; none means the self-serve path. */
class AdsAvailabilityUseCase(private val placements: () -> List<String>? = { null }) {
    fun getAdsPlacements(): List<String>? = placements()
}

class DataQueryUseCase(val storyAdsRepository: StoryMarker)

class DataLookupUseCase(val storyAdsRepository: StoryMarker)

class DataUsage(val storyAdsRepository: StoryMarker)

class EntityRepo(val storyAdsRepository: StoryMarker)

class AttributeSync(val storyAdsRepository: StoryMarker)

class StoryDataUseCase(val storyAdsRepository: StoryMarker, val storiesDataModel: AdsPagesState) {
    val adsSource: AdsPagesState get() = storiesDataModel
    val storiesStore get() = storiesDataModel.storiesStore
}

class StoryUpdateUseCase(val storiesDataModel: AdsPagesState, val emptyState: EmptyState)

class StoriesDataUseCase(val storiesDataModel: AdsPagesState, val storyAdsRepository: StoryMarker)
