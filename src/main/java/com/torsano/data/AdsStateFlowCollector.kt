/*
 * Watches a holder's page list and its removed-page ids, and requests an ad for each sponsored
 * story page that falls before its review index. Each call replaces the collection held in the
 * holder's pageAdsJob.
 */
package com.torsano.data

import com.torsano.domain.entities.StorytellerCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal fun CoroutineScope.collectAdsState(
    holder: AdsPagesStateHolder,
    categories: List<StorytellerCategory>,
) = with(holder) {
    // combine emits again when either flow changes, so every eligible page is requested again on
    // each emission.
    val job = combine(state.allPagesItemsFlow, state.pagesRemovedFlow) { items, removed -> items to removed }
        .map { (items, removed) -> items.filter { it.id !in removed } } // filter removed pages
        .map { pages -> pages.mapIndexed { index, page -> page to index + 1 } }
        .map { pages ->
            pages.filter { (page, index) ->
                // only want to allow requesting ad with sponsored pages in range
                page is StorytellerStoryPage && index in 1..<page.adSettings.reviewPageIndex && page.adSettings.isSponsored
            }
        }
        .onEach { pages ->
            pages.forEach { (page, index) -> requestPageAd(page = page, reviewPageIndex = index, categories = categories) }
        }
        .launchIn(this@collectAdsState)

    // replace the previous collection
    pageAdsJob?.cancel()
    pageAdsJob = job
}
