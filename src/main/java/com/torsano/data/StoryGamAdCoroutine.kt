/*
 * Fetches a GAM ad for one story by asking each module in list order. It suspends on each request
 * until StoryAdSuccessCallback or StoryAdErrorCallback resumes it and stops at the first non-null
 * ad. continuation is resumed once on every path: with the ad, or with null when the ad context is
 * missing or every module fails.
 */
package com.torsano.data

import com.torsano.data.platform.logError
import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.entities.stories.Story
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Requests a GAM ad for [story], trying each module in turn until one returns an ad.
 */
internal class StoryGamAdCoroutine(
    private val owner: AdsDataSource,
    private val story: Story,
    private val modules: List<StorytellerModule>,
    private val continuation: Continuation<GamAdResult?>,
    private val info: StorytellerAdRequestInfo.StoriesAdRequestInfo,
) {
    suspend fun run() {
        owner.logger.log("Requesting gam ad for story ${story.id}", "StorytellerGamLogger")
        // The cast throws ClassCastException if adContextSource is not an AdContextProvider. On a
        // null context the story id is left in storyIds.
        val adContext = (owner.adContextSource as AdContextProvider).getAdContext()
        if (adContext == null) {
            owner.logger.logError("Error fetching gam ad for story ${story.id}: AdContext is null", tag = "StorytellerGamLogger")
            continuation.resumeWith(Result.success(null))
            return
        }
        adContext.setDesignatedEntity(
            storyId = story.id,
        )

        modules.forEach { storytellerModule ->
            owner.logger.log("Requesting gam ad for story ${story.id} using module $storytellerModule", "StorytellerGamLogger")
            val gamAd =
                suspendCoroutine<GamAdResult?> { innerCont ->
                    val successCallback = StoryAdSuccessCallback(owner = owner, story = story, info = info, innerCont)
                    val errorCallback = StoryAdErrorCallback(owner = owner, module = storytellerModule, story = story, innerCont)
                    storytellerModule.getAd(adContext, info, successCallback, errorCallback)
                }
            // The error callback resumes with null, so a failing module falls through to the next
            // one.
            if (gamAd != null) {
                owner.logger.log("Gam ad for story ${story.id} fetched", "StorytellerGamLogger")
                continuation.resumeWith(Result.success(gamAd))
                return
            }
        }
        // Only this path removes the story id, which a non-native success would have added. With
        // an empty module list it still runs and logs "0 module has no gam ads."
        owner.storyIds.remove(story.id)
        owner.logger.logError(
            "${modules.size} module${if (modules.size > 1) "s have" else " has"} no gam ads.",
            tag = "StorytellerGamLogger",
        )
        continuation.resumeWith(Result.success(null))
    }
}
