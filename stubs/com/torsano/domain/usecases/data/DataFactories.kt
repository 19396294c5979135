// Stand-ins (stories SDK, not served): the data use case factories ClipsAppComponent wires that the
// first commit does not hold: the story-ad use case (StoryDetailUseCase, the story twin of
// GetAdForPageUseCase), the stories cache and tracking use cases, and their factories.
package com.torsano.domain.usecases.data

import com.torsano.data.AdsDataSource
import com.torsano.data.AdsPagesState
import com.torsano.data.settings.SettingsProvider
import com.torsano.data.settings.SettingsStore
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.stories.Story
import com.torsano.ui.di.LambdaFactory
import com.torsano.ui.di.PassThroughFactory
import com.torsano.ui.di.StorytellerGraph
import javax.inject.Provider

/** Ads between stories: a client ad for a story that may have one (the ads mode allowing it). */
class StoryDetailUseCase(
    val settingsRepository: SettingsStore,
    val getNoAdUseCase: GetNoAdUseCase,
    val storyAdsRepository: Any?,
    val shouldRequestAdForStoryUseCase: ShouldRequestAdForStoryUseCase,
) {
    suspend fun fetchStoriesAds(story: Story, reviewPageIndex: Int, categories: List<StorytellerCategory>) =
        fetchStoryPageAds(story, reviewPageIndex, categories)

    suspend fun fetchStoryPageAds(story: Story, reviewPageIndex: Int, categories: List<StorytellerCategory>) {
        if ((settingsRepository as SettingsProvider).getSettings().mode.ordinal == 0) return
        if (!shouldRequestAdForStoryUseCase.shouldRequestAdForStory(story)) return
        val page = story.pages.getOrNull(reviewPageIndex) ?: return
        val info = StorytellerAdRequestInfo.StoriesAdRequestInfo(
            story.categories.firstOrNull()?.placementDto?.code.orEmpty(), categories.map { it.externalId }, reviewPageIndex,
            StorytellerAdRequestInfo.ItemInfo(story.categories, story.id),
        )
        (storyAdsRepository as AdsDataSource).storyIds.add(story.id)
        (storyAdsRepository as AdsDataSource).fetchPageAd(page, info)
    }
}

/** The stories of a component as last loaded. */
class StoryCacheUseCase(val adsPagesState: AdsPagesState)

/** Which stories of a component were shown. */
class StoryTrackingUseCase(val adsPagesState: AdsPagesState) {
    val shownStoryIds: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}

object DataSortFactory : LambdaFactory<GetNoAdUseCase>({ GetNoAdUseCase() })

object ClipsSourceFactory : LambdaFactory<Any>({ StorytellerGraph.clipsCache })

/** The GAM placements of the host; none set, so page ads take the self-serve path. */
class AdsDataMapper(@Suppress("UNUSED_PARAMETER") adsService: Provider<*>) : LambdaFactory<AdsAvailabilityUseCase>({ AdsAvailabilityUseCase() })

class DataLoaderFactory(
    settings: Provider<*>, noAd: Provider<*>, clientAd: Provider<*>, shouldRequest: Provider<*>, storytellerAd: Provider<*>,
    availability: Provider<*>, gamAd: Provider<*>,
) : LambdaFactory<GetAdForPageUseCase>({
    GetAdForPageUseCase(
        settings.get() as SettingsStore, noAd.get() as GetNoAdUseCase, clientAd.get() as GetClientPageAdUseCase,
        shouldRequest.get() as ShouldRequestAdForPageUseCase, storytellerAd.get() as GetStorytellerPageAdUseCase,
        availability.get() as AdsAvailabilityUseCase, gamAd.get() as GetGamPageAdUseCase,
    )
})

@Suppress("UNUSED_PARAMETER")
class StoryFetchFactory(
    settings: Provider<*>, noAd: Provider<*>, clientAd: Provider<*>, shouldRequest: Provider<*>, storytellerAd: Provider<*>,
    availability: Provider<*>, gamAd: Provider<*>,
) : LambdaFactory<StoryDetailUseCase>({
    StoryDetailUseCase(settings.get() as SettingsStore, noAd.get() as GetNoAdUseCase, clientAd.get(), shouldRequest.get() as ShouldRequestAdForStoryUseCase)
})

class DataClipFactory(session: Provider<*>) : PassThroughFactory(session)
class DataStorageFactory(session: Provider<*>) : PassThroughFactory(session)
class DataCommentFactory(session: Provider<*>) : PassThroughFactory(session)
class DataPagingFactory(interactions: Provider<*>) : PassThroughFactory(interactions)
class DataShareFactory(pages: Provider<*>, @Suppress("UNUSED_PARAMETER") settings: Provider<*>) : PassThroughFactory(pages)
class DataSyncFactory(pages: Provider<*>, @Suppress("UNUSED_PARAMETER") paging: Provider<*>) : LambdaFactory<StoryCacheUseCase>({ StoryCacheUseCase(pages.get() as AdsPagesState) })
class DataAdsFactory(pages: Provider<*>) : LambdaFactory<StoryTrackingUseCase>({ StoryTrackingUseCase(pages.get() as AdsPagesState) })
