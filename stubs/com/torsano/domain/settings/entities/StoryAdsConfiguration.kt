// Stand-in (stories SDK, not served): where ads go in stories: none, between stories and pages,
// or between pages from an offset at an interval.
package com.torsano.domain.settings.entities

sealed class StoryAdsConfiguration {
    object None : StoryAdsConfiguration()

    object BetweenStoriesAndPages : StoryAdsConfiguration()

    data class BetweenPages(val offset: Int, val interval: Int) : StoryAdsConfiguration()
}
