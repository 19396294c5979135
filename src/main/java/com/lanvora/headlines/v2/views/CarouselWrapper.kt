package com.lanvora.headlines.v2.views

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.lanvora.headlines.v2.core.ui.utils.BackPressNotifier
import com.lanvora.headlines.v2.core.ui.utils.getLocalBackPressNotifier

/**
 * Page 0 shows the caller's main content; every later page shows the same secondary content, with
 * the back-press notifier in scope.
 */
@Composable
fun CarouselScreenWrapper(
    isVisible: Boolean,
    pageContent: @Composable (PagerState, Boolean) -> Unit,
    secondaryContent: @Composable () -> Unit,
    isUserScrollEnabled: Boolean
) {
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { PAGE_COUNT }
    )

    // Create BackPressNotifier instance
    val backPressNotifier = remember { BackPressNotifier() }

    // Keeps one page composed beyond the viewport on each side, so the neighbouring page is ready
    // before it is swiped into view.
    HorizontalPager(
        state = pagerState,
        beyondViewportPageCount = 1,
        userScrollEnabled = isUserScrollEnabled
    ) { page ->
        if (page == 0) {
            pageContent(pagerState, isVisible)
        } else {
            // Pages after the first can observe back presses through the notifier
            CompositionLocalProvider(
                getLocalBackPressNotifier() provides backPressNotifier
            ) {
                secondaryContent.invoke()
            }
        }
    }

    // Back presses on the second page go to the notifier, so that page can react to back before
    // the system handles it.
    BackHandler {
        if (pagerState.currentPage == 1) backPressNotifier.notifyBackPress()
    }
    // A back press, or the page's close icon, brings the main content back into view.
    LaunchedEffect(pagerState) {
        backPressNotifier.backPresses.collect { pagerState.animateScrollToPage(0) }
    }
}

/** The lock screen and the plus-one screen beside it. */
private const val PAGE_COUNT = 2
