/*
 * Produces the composable used for each pager page. Each page is placed in a Box that is shifted
 * sideways by the shared offset state. The Box holds either a card loading placeholder or the
 * modular item, depending on viewState.isLoading. The other parameters go straight to
 * ModularItemContent, some under other names: isVisible becomes isExpandedInitially and isPlaying
 * becomes isExpanded. The offset is read inside the offset lambda, so offset changes are applied
 * during placement and do not recompose the page.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import kotlin.math.roundToInt

/**
 * Renders the content of a single pager page, shifting it horizontally by the current offset.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
fun modularCardPagerContent(
    offsetState: MutableFloatState,
    viewState: ModularCardLockscreenViewState,
    isAutoScroll: Boolean,
    isAdsVisible: Boolean,
    feedAdsViewContract: FeedAdsViewContract,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope,
    timestampMillis: Long?,
    isVisible: Boolean,
    isPlaying: Boolean,
    expandedState: MutableState<Boolean>,
    selectedState: MutableState<Boolean>,
    listState: State<Boolean>,
    onPageChange: (Int) -> Unit,
): @Composable PagerScope.(Int) -> Unit = { p ->
    Box(
        modifier = Modifier.offset {
            // Rounds the same way as mode 0 of CarouselOffsetAction, so an offset of -40.4f moves
            // the page 40 px left.
            IntOffset(offsetState.floatValue.roundToInt(), 0)
        }
    ) {
        // viewState.isLoading and isAutoScroll are passed by position, with CardLoadingPlaceholder
        // as the placeholder and the item as the trailing lambda.
        ItemWithLoadingAnimation(
            viewState.isLoading,
            isAutoScroll,
            { CardLoadingPlaceholder() },
        ) {
            // p is the pager's page index. onPageChange becomes the item click callback, so it
            // receives whatever Int ModularItemContent passes on a click.
            ModularItemContent(
                viewState = viewState,
                pageIndex = p,
                isAdsExperimentActive = isAdsVisible,
                feedAdsViewContract = feedAdsViewContract,
                sharedTransitionScope = sharedTransitionScope,
                animatedContentScope = animatedContentScope,
                timestampMillis = timestampMillis,
                isExpandedInitially = isVisible,
                isExpanded = isPlaying,
                expandedViewAnimatedState = expandedState,
                selectedViewAnimatedState = selectedState,
                isShowCollapsedViewState = listState,
                onItemClicked = onPageChange,
            )
        }
    }
}
