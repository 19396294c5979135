/*
 * Decides whether to request an ad for a given story page. A BetweenPages configuration decides
 * from the reader position, offset and interval alone. Otherwise the page must be eligible and not
 * yet requested, and the next distinct page must not be a native ad.
 */
package com.torsano.domain.usecases.data

import com.torsano.data.AdsDataSource
import com.torsano.data.AdsPagesState
import com.torsano.data.ReaderState
import com.torsano.data.StoryMarker
import com.torsano.data.settings.SettingsProvider
import com.torsano.data.settings.SettingsStore
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.settings.entities.StoryAdsConfiguration

class ShouldRequestAdForPageUseCase(
    val storyAdsRepository: StoryMarker,
    val storiesDataModel: AdsPagesState,
    val settingRepository: SettingsStore,
    val betweenStoryPagesAdsCounter: ReaderState
) {
    fun shouldRequestAd(page: Page): Boolean {
        val settings = (settingRepository as SettingsProvider).getSettings()
        val adsMode = settings.adsSettings.configuration

        if (adsMode is StoryAdsConfiguration.BetweenPages) {
            val counter = betweenStoryPagesAdsCounter.position
            // For example, with offset 2 and interval 3, positions 2, 5 and 8 give true while 1
            // and 3 give false. An interval of 0 throws ArithmeticException whenever the position
            // differs from the offset.
            return counter == adsMode.offset || (
                    counter - adsMode.offset) % adsMode.interval == 0 && counter > adsMode.offset
        }

        val adsDataSource = storyAdsRepository as AdsDataSource
        val isEligible = adsDataSource.isEligibleForAdPageRequest(page)
                && !adsDataSource.isAdPageRequested(page)

        val story = storiesDataModel.getStory(page.storyId) ?: return false
        // Duplicate page IDs are collapsed so the next-page check skips repeats; a missing story
        // or page gives false.
        val uniquePages = story.pages.distinctBy { it.id }
        val hasNativeAdsPageAfter = uniquePages
            .indexOfFirst { it.id == page.id }
            .let { index ->
                if (index == -1) {
                    return false
                }
                val hasPageAfter = uniquePages
                    .getOrNull(index + 1)
                hasPageAfter?.isNativeAd() ?: false
            }
        return isEligible && !hasNativeAdsPageAfter
    }
}
