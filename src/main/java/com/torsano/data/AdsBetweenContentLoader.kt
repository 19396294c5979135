/*
 * Starts ad fetches for stories, pages and story pages on a background scope, keeping one job per
 * kind so that a new request cancels the previous one of the same kind. Each load method passes
 * its arguments to one of the two injected use cases. The companion helpers let callers decide,
 * from a cached result and a job, whether to trigger a retry.
 */
package com.torsano.data

import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.data.GetAdForPageUseCase
import com.torsano.domain.usecases.data.StoryDetailUseCase
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.ui.common.CommonRegexes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AdsBetweenContentLoader(
    private val loadAdsBetweenPagesUseCase: GetAdForPageUseCase,
    private val loadAdsBetweenStoriesUseCase: StoryDetailUseCase,
) {

    private var storyPageAdsCached: GamAdResult? = null
    private var storyAdsCached: GamAdResult? = null
    private var pageAdsCached: GamAdResult? = null
    private var interstitialAdCached: GamAdResult? = null
    private var storyPageJob: Job? = null
    private var pageJob: Job? = null
    private var storyJob: Job? = null
    private var storiesJob: Job? = null
    /**
     * IO dispatcher plus SupervisorJob, so one failing fetch does not cancel the scope or the
     * other fetches launched on it.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())


    fun loadStoriesAds(story: Story, reviewPageIndex: Int, containerCategories: List<StorytellerCategory>) {
        // Cancelling first keeps at most one stories fetch running, and the latest call wins.
        storiesJob?.cancel()
        storiesJob = scope.launch {
            loadAdsBetweenStoriesUseCase.fetchStoriesAds(story, reviewPageIndex, containerCategories)
        }
    }

    fun loadPageAds(clickedStory: Story, page: Page, reviewPageIndex: Int, containerCategories: List<StorytellerCategory>) {
        pageJob?.cancel()
        pageJob = scope.launch { loadAdsBetweenPagesUseCase.fetchPageAds(clickedStory, page, reviewPageIndex, containerCategories) }
    }

    fun loadStoryPageAds(story: Story, reviewPageIndex: Int, containerCategories: List<StorytellerCategory>) {
        storyJob?.cancel()
        storyJob = scope.launch { loadAdsBetweenStoriesUseCase.fetchStoryPageAds(story, reviewPageIndex, containerCategories) }
    }

    fun loadStoryPageGamAds(story: Story, page: Page?, reviewPageIndex: Int, containerCategories: List<StorytellerCategory>) {
        // Unlike loadPageAds, the page here may be null.
        storyPageJob?.cancel()
        storyPageJob = scope.launch {
            loadAdsBetweenPagesUseCase.fetchStoryPageGamAds(story, page, reviewPageIndex, containerCategories)
        }
    }

    companion object {

        /**
         * This variant returns nothing. It calls retry only when no ad is cached and
         * CommonRegexes.isTrue does not report the job as active.
         */
        @JvmStatic
        fun retryIfNoAdAndIdle(
            cachedAd: GamAdResult?,
            job: Job?,
            retry: () -> Unit,
        ) {
            if (cachedAd == null && !CommonRegexes.isTrue(job?.isActive)) retry()
        }

        /**
         * Returns the cached ad if there is one. While a fetch is active it returns null without
         * retrying. Otherwise (no job, or a finished one) it calls retry and still returns null,
         * so the ad reaches the caller only on a later call.
         */
        @JvmStatic
        fun returnCachedAdOrRetry(
            cachedAd: GamAdResult?,
            job: Job?,
            retry: () -> Unit,
        ): GamAdResult? =
            when {
                cachedAd != null -> cachedAd
                job?.isActive == true -> null
                else -> {
                    retry()
                    null
                }
            }
    }

}
