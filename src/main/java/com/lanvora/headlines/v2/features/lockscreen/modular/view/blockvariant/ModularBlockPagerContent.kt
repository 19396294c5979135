/*
 * Builds the page lambdas that the block lockscreen's horizontal pagers call with a page index.
 * Each builder captures its data and callbacks and returns a composable PagerScope function. The
 * pager decides which indices are drawn. The lambda maps each index to a list entry with
 * getOrNull, so it does not throw when the index runs past the data and instead falls back to an
 * error view, an empty page or a more button.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant

import androidx.compose.animation.core.q
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.j
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.lanvora.headlines.v2.core.ui.taldeVan.ModularHeroCardView
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.ModularMoreButton
import com.lanvora.headlines.v2.core.ui.taldeVan.vertical.ModularMediumVerticalCardView
import com.lanvora.headlines.v2.core.ui.resources.CommonRes
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularGroupInfo
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewState
import com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup.ModularItemClickHandler

/**
 * Page of the block carousel: loading shimmer, the block at the page index, or the error view
 * when there is no block for that page.
 */
fun blockCarouselPageContent(
    carouselOffsetX: MutableFloatState,
    isLoadingEnabled: Boolean,
    blocksList: List<TaldeVanGroupModel?>,
    state: ModularBlockLockscreenViewState,
    onClick: (url: String) -> Unit,
    modularBlockFeedAdsViewContract: ModularBlockFeedAdsViewContract,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    Box(
        modifier = Modifier.graphicsLayer { translationX = carouselOffsetX.floatValue },
    ) {
        // The loading flag takes priority over the data: while it is true every page shows the
        // shimmer, even for indices that already have a block.
        if (isLoadingEnabled) {
            ModularBlockCarouselLoading()
        } else {
            // The list holds nullable entries, so getOrNull yields null both for an index past the
            // end and for a null slot; with three entries, page 5 and a null entry at page 1 both
            // fall through to the error view.
            val blockModularItem = blocksList.getOrNull(page)
            blockModularItem?.let { block ->
                BlockModularItem(
                    item = block,
                    userConsentState = state.userConsentState,
                    onClick = onClick,
                    isPersonalizeTopicEnabled = state.isPersonalizeTopicEnabled,
                    adTypeBottomSlot = {
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier.align(Alignment.BottomCenter),
                        ) {
                            // The ad slot is keyed by the page index and always asks for refresh,
                            // and the block for this page is passed along with it.
                            modularBlockFeedAdsViewContract.RenderAdsByType(
                                index = page,
                                isRefreshEnabled = true,
                                modifier = Modifier,
                                block = block,
                            )
                        }
                    },
                )
            } ?: ModularBlockCarouselError(
                isPersonalizeTopicEnabled = state.isPersonalizeTopicEnabled,
                consentState = state.userConsentState,
            )
        }
    }
}

/** Page of the hero slider: the hero card for the item at the page index, if any. */
fun heroSliderPageContent(
    pagerState: PagerState,
    items: List<TaldeVanItemModel>,
    onItemClick: (TaldeVanItemModel, ModularGroupInfo) -> Unit,
    groupInfo: ModularGroupInfo,
    isCompact: Boolean,
    adContent: @Composable (Int) -> Unit,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    Box(modifier = Modifier.graphicsLayer(j(page, 5, pagerState))) {
        // The click handler is remembered against the callback, page and group info, so it is
        // rebuilt only when one of those changes; an index with no item leaves an empty box that
        // still carries the graphicsLayer set above.
        items.getOrNull(page)?.let { item ->
            val onCardClick = remember(onItemClick, page, groupInfo) { q(onItemClick, page, groupInfo) }
            ModularHeroCardView(item, onCardClick, isCompact) { adContent(page) }
        }
    }
}

/**
 * Page of the medium vertical card carousel: the card for the item at the page index, or the
 * group's "more" button once the items run out.
 */
fun mediumVerticalCardPageContent(
    group: TaldeVanGroupModel,
    onItemClick: (TaldeVanItemModel, ModularGroupInfo) -> Unit,
    groupInfo: ModularGroupInfo,
    isCompact: Boolean,
    adContent: @Composable (Int) -> Unit,
    onMoreClick: () -> Unit,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val item = group.items.getOrNull(page)
    if (item != null) {
        // The group is a remember key here as well, so a new group rebuilds the handler even when
        // the page and callback stay the same.
        val onCardClick = remember(onItemClick, page, groupInfo, group) {
            ModularItemClickHandler(onItemClick, page, groupInfo, group)
        }
        // The card receives the ad content for its own page index through the trailing slot.
        ModularMediumVerticalCardView(item, onCardClick, isCompact) { adContent(page) }
    } else {
        // Past the last item the page shows the group's more button, or nothing if the group has
        // none; with four items, page 4 is the first index to reach this branch.
        group.moreButton?.let { moreButton ->
            ModularMoreButton(
                moreButton.title,
                CommonRes.moreButtonStyle,
                Modifier.width(CommonRes.moreButtonWidth).height(CommonRes.moreButtonHeight),
                onMoreClick,
            )
        }
    }
}
