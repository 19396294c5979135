/*
 * Error callback for one module's story ad request. It logs the module, the story id and the
 * error, then resumes the waiting request with null so that the module loop moves on to the next
 * module.
 */
package com.torsano.data

import com.torsano.data.platform.logError
import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.entities.stories.Story
import kotlin.coroutines.Continuation

internal class StoryAdErrorCallback(
    private val owner: AdsDataSource,
    private val module: StorytellerModule,
    private val story: Story,
    private val continuation: Continuation<GamAdResult?>,
) : (String) -> Unit {

    override fun invoke(error: String) {
        owner.logger.logError(
            "[$module] Error fetching story gam ad for story ${story.id}. error: \"$error\"",
            tag = "StorytellerGamLogger",
        )
        continuation.resumeWith(Result.success(null))
    }

}
