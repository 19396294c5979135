/*
 * Fetches a GAM ad for one page by asking each module in list order. It suspends on each request
 * until a callback resumes it and stops at the first non-null ad. finalContinuation is resumed
 * once on every path: with the ad, or with null when the ad context is missing or no module yields
 * an ad. Only the path where every module fails removes the page id from the data source's
 * pageIds.
 */
package com.torsano.data

import com.torsano.data.platform.logError
import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Requests a GAM ad for [page], trying each module in turn until one returns an ad.
 */
internal class PageGamAdCoroutine(
    private val adsDataSource: AdsDataSource,
    private val page: Page,
    private val modules: List<StorytellerModule>,
    private val finalContinuation: Continuation<GamAdResult?>,
    private val info: StorytellerAdRequestInfo.StoriesAdRequestInfo,
    private val story: Story,
) {
    suspend fun run() {
        // The cast throws ClassCastException if adContextSource is not an AdContextProvider. A
        // null context ends the request with a null result before any module is asked.
        val adContext = (adsDataSource.adContextSource as AdContextProvider).getAdContext()
        if (adContext == null) {
            adsDataSource.logger.logError("Error fetching gam ad for page ${page.id}: AdContext is null", tag = "StorytellerGamLogger")
            finalContinuation.resumeWith(Result.success(null))
            return
        }

        adContext.setDesignatedEntity(pageId = page.id)

        modules.forEach { storytellerModule ->
            adsDataSource.logger.log("Requesting gam ad for page ${page.id} using module $storytellerModule", "StorytellerGamLogger")

            // suspendCoroutine waits until one of the callbacks resumes innerCont, and resuming it
            // a second time throws IllegalStateException.
            val gamAd =
                suspendCoroutine<GamAdResult?> { innerCont ->
                    val successCallback = PageGamAdResponseCallback(dataSource = adsDataSource, story = story, page = page, info = info, innerCont)
                    val errorCallback = PageGamAdErrorCallback(dataSource = adsDataSource, module = storytellerModule, page = page, innerCont)

                    storytellerModule.getAd(adContext, info, successCallback, errorCallback)
                }
            if (gamAd != null) {
                adsDataSource.logger.log("Gam ad for page ${page.id} fetched", "StorytellerGamLogger")
                finalContinuation.resumeWith(Result.success(gamAd))
                // This returns from run, not only from the lambda, so later modules are never
                // asked.
                return
            }
        }
        adsDataSource.logger.logError(
            "${modules.size} module${if (modules.size > 1) "s have" else " has"} no gam ads.",
            tag = "StorytellerGamLogger",
        )
        adsDataSource.pageIds.remove(page.id)
        finalContinuation.resumeWith(Result.success(null))
    }
}
