/*
 * Watches the pager's layout through a snapshot flow and feeds each derived value to a handler
 * built from the start and end padding states and the two peek sizes. snapshotFlow reads the
 * supplier again whenever a Compose state that it read changes.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Dp
import com.lanvora.headlines.v2.core.ui.taldeVan.tracking.PagerLayoutInfoSupplier
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalFoundationApi::class)
private suspend fun observeCarouselPager(
    pagerState: PagerState,
    start: MutableState<Dp>,
    startPadding: Float,
    end: MutableState<Dp>,
    leftAlignedPeekSize: Float,
    centeredPeekSize: Float
) {
    // collectLatest cancels an unfinished handler call when a newer value arrives, so only the
    // most recent layout is fully handled.
    FlowKt.p(
        snapshotFlow(PagerLayoutInfoSupplier(pagerState, 1))
            .filterCarouselPages()
            .mapCarouselPages()
    )
        .collectLatest(
            carouselPageAction(
                start,
                startPadding,
                end,
                leftAlignedPeekSize,
                centeredPeekSize
            )
        )
}
