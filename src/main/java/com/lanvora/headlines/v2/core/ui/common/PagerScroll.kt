package com.lanvora.headlines.v2.core.ui.common

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls [pagerState] to [page] with its default animation, in [scope]. */
fun launchScrollToPage(page: Int, pagerState: PagerState, scope: CoroutineScope) {
    scope.launch { pagerState.animateScrollToPage(page) }
}
