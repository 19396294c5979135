package com.lanvora.headlines.v2.core.ui.taldeVan.tracking

import androidx.compose.foundation.pager.PageInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * While [enabled], reports each page of the carousel that comes fully into view, once per time it
 * comes in; [pageWidth] is the pages' width in pixels.
 */
@Composable
fun TrackingOnCarousel(pageWidth: Float, pagerState: PagerState, onPageViewed: (Int) -> Unit, enabled: Boolean) {
    val onViewed = rememberUpdatedState(onPageViewed)
    LaunchedEffect(pagerState, enabled, pageWidth) {
        if (!enabled) return@LaunchedEffect
        val visiblePages = PagerLayoutInfoSupplier(pagerState, 0)
        var seen = emptySet<Int>()
        snapshotFlow {
            val end = pagerState.layoutInfo.viewportEndOffset
            @Suppress("UNCHECKED_CAST")
            (visiblePages() as List<PageInfo>).filter { it.offset >= 0 && it.offset + pageWidth <= end }.map { it.index }.toSet()
        }.distinctUntilChanged().collect { shown ->
            (shown - seen).sorted().forEach { onViewed.value(it) }
            seen = shown
        }
    }
}
