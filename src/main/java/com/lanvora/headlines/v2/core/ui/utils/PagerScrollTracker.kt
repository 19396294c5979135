package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.platform.LocalDensity

/**
 * Reports each user scroll of the pager that ends on another page, with the page it started from
 * and the page it settled on.
 */
@Composable
fun rememberPagerScrollTracker(pagerState: PagerState, onScrolled: (Int, Int) -> Unit): NestedScrollConnection {
    val callback = rememberUpdatedState(onScrolled)
    return remember(pagerState) {
        object : NestedScrollConnection {
            private var startPage: Int? = null

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (startPage == null && source == NestedScrollSource.UserInput) startPage = pagerState.currentPage
                return Offset.Zero
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                val from = startPage ?: return Velocity.Zero
                startPage = null
                val to = pagerState.settledPage
                if (from != to) callback.value(from, to)
                return Velocity.Zero
            }
        }
    }
}

/** This size in pixels at the screen's density. */
@Composable
fun Dp.dpToPx(): Float = with(LocalDensity.current) { this@dpToPx.toPx() }
