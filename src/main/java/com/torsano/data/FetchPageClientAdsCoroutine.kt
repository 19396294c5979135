/*
 * Turns the delegate's callback-based getAd into a suspending call that yields a result for one
 * page, or null when the delegate reports an error.
 */
package com.torsano.data

import com.torsano.Storyteller
import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.pages.Page
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun AdsDataSource.fetchPageClientAds(
    requestInfo: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    page: Page,
): GamAdResult? {
    return suspendCoroutine { continuation ->
        Storyteller.storytellerDelegate?.getAd(
            requestInfo,
            { ad ->
                pageIdsWithClientAds.add(page.id)
                // Page results pass the page and no categories, unlike story results.
                val result = createAdResult(ad, requestInfo, page, emptyList())
                continuation.resume(result)
            },
            {
                logger.logError("Error fetching page client ads", "Storyteller", PageClientAdsLogTag)
                // An error resumes with null instead of throwing, so callers only need a null
                // check.
                continuation.resume(null)
            },
        )
    }
}
