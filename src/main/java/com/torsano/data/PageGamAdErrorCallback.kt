/*
 * Error callback for a page ad request. It logs the module, the page id and the error text, then
 * resumes the waiting coroutine with null so the fetch completes without an ad.
 */
package com.torsano.data

import com.torsano.data.platform.logError
import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.ads.ports.StorytellerModule
import com.torsano.domain.entities.pages.Page
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PageGamAdErrorCallback(
    private val dataSource: AdsDataSource,
    private val module: StorytellerModule,
    private val page: Page,
    private val continuation: Continuation<GamAdResult?>,
) : (String) -> Unit {
    override fun invoke(error: String) {
        dataSource.logger.logError(
            "[$module] Error fetching page gam ad for page ${page.id}. error: \"$error\"",
            tag = "StorytellerGamLogger",
        )
        // A continuation can be resumed only once, so each instance serves one request.
        continuation.resume(null)
    }
}
