/*
 * Composes one group of the discovery feed and reports which of its items reach the screen. Medium
 * vertical carousels are handed whole to ModularMediumVerticalCardCarouselView, with item infos
 * built up front. Every other group records each item's layout rectangle in a state map by index,
 * and an effect turns the indexes on screen into calls of a handler chosen by group type.
 * Small-card carousels draw as a horizontally scrolling row; the other groups draw as a column of
 * large cards and ads.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup

import android.view.InputEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.cardSpacing
import com.lanvora.headlines.v2.core.ui.taldeVan.ModularLargeCardView
import com.lanvora.headlines.v2.core.ui.taldeVan.ModularSmallCardView
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.ModularSeeMoreCardView
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.ModularTitleView
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupType
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularGroupInfo
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularItemInfo
import com.lanvora.headlines.v2.features.plusonescreen.view.resources.SmallCardCornerRadius
import com.lanvora.headlines.v2.features.plusonescreen.view.resources.SmallCardHeight
import com.lanvora.headlines.v2.features.plusonescreen.view.resources.SmallCardWidth
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.AdPlacements
import com.lanvora.lib.ads.AdPlaceholderType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * One group of the discovery feed: its heading, its items as large cards, a pager of medium
 * vertical cards for a medium-card carousel, or small cards side by
 * side for a small-card carousel (an ad slot where the group holds one) and its "more" button, which opens the group's category page. The items that
 * come into the window are reported to [onItemsView] while the group may be tracked.
 */
@Composable
fun ModularListView(
    isVisible: Boolean,
    info: ModularGroupInfo,
    listState: LazyListState,
    onItemClick: (ModularItemInfo, InputEvent?) -> Unit,
    onMoreClick: (ModularGroupInfo) -> Unit,
    onItemsView: (List<ModularItemInfo>) -> Unit,
    adProvider: AdComponentProvider?,
    modifier: Modifier,
) {
    val group = info.contents
    if (group.type == TaldeVanGroupType.MEDIUM_VERTICAL_CARD_CAROUSEL) {
        // Infos are built for every item before composing, with the group's position and id
        // attached.
        val itemInfos = group.items.mapIndexed { index, item -> ModularItemInfo(index, info.position, group.id, false, item) }
        ModularMediumVerticalCardCarouselView(
            isVisible = isVisible,
            info = info,
            onItemClick = { item, _ -> onItemClick(itemInfos[group.items.indexOf(item)], null) },
            ondMoreButtonClick = { onMoreClick(info) },
            onItemsView = { onItemsView(itemInfos) },
            modifier = modifier,
            enabled = info.canTrack,
            itemContent = { adProvider?.AdComponent(AdPlaceholderType.MODULAR_MEDIUM_VERTICAL_CARD_LOADING, AdPlacements.DISCOVERY_FEED, Modifier, null) },
        )
        // Nothing below, neither bounds tracking nor the other layouts, applies to this group
        // type.
        return
    }
    // A snapshot state map, so the effect's snapshotFlow sees each new rectangle; remembering it
    // by info starts a fresh map for a new group.
    val bounds = remember(info) { mutableStateMapOf<Int, Rect>() }
    // Read when composed; the visibility filter compares each rectangle's top with it.
    val windowHeight = LocalView.current.rootView.height.toFloat()
    // Picks the small-carousel handler or the vertical one, once per info and onItemsView.
    val onViewed = remember(info, onItemsView) {
        if (group.type == TaldeVanGroupType.SMALL_CARD_CAROUSEL) carouselSmallViewHandler(onItemsView, group, info)
        else carouselVerticalViewHandler(onItemsView, group, info)
    }
    // Empty sets are dropped after distinctUntilChanged, so a group that leaves the screen and
    // comes back with [0, 1] reports [0, 1] again.
    LaunchedEffect(info, isVisible) {
        // Restarts when info or isVisible change, and stays idle unless the group is visible and
        // info.canTrack holds.
        if (!isVisible || !info.canTrack) return@LaunchedEffect
        // An index counts when its rectangle has height and overlaps 0 to windowHeight: with a
        // 2000 window, top 1990 and bottom 2300 counts, but top 2010 does not. Sorting makes the
        // same set compare equal whatever order the map holds.
        snapshotFlow { bounds.filterValues { it.height > 0f && it.bottom > 0f && it.top < windowHeight }.keys.sorted() }
            .distinctUntilChanged()
            .filter { it.isNotEmpty() }
            .collect { onViewed(it) }
    }
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.cardSpacing)) {
        ModularTitleView(heading = group.heading, modifier = Modifier)
        if (group.type == TaldeVanGroupType.SMALL_CARD_CAROUSEL) {
            // Small cards side by side, the group's "more" card after the last.
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.cardSpacing)) {
                group.items.forEachIndexed { index, item ->
                    val itemInfo = ModularItemInfo(index, info.position, group.id, false, item)
                    // Used only when the card passes a touch event; without one the click goes
                    // straight to onItemClick with this item's info and null.
                    val onCardClick = remember(onItemClick, info, index) { modularItemClickHandler(onItemClick, info, group, index) }
                    // Each card's position is handed to ItemBoundsTracker with its index, the key
                    // the visibility effect reads.
                    Box(Modifier.onGloballyPositioned(ItemBoundsTracker(bounds, index))) {
                        ModularSmallCardView(
                            model = item,
                            onItemClick = { _, touch -> if (touch != null) onCardClick(item, touch) else onItemClick(itemInfo, null) },
                            onTortaLioLogoClick = { onItemClick(itemInfo, null) },
                            isChannelFollowed = false,
                            frontendItemContent = { adItem ->
                                AdItemComposable({ _, _ -> adProvider?.AdComponent(AdPlaceholderType.MODULAR_SMALL_CARD_LOADING, AdPlacements.DISCOVERY_FEED, Modifier, null) }, index)(adItem)
                            },
                        )
                    }
                }
                // Inside the scrolling row, after the last card, and only when the group has a
                // more button.
                group.moreButton?.let { more ->
                    ModularSeeMoreCardView(more.text, SmallCardCornerRadius, Modifier.width(SmallCardWidth).height(SmallCardHeight)) { onMoreClick(info) }
                }
            }
            // Ends the column here, so small carousels skip the vertical layout below.
            return@Column
        }
        // Both kinds take the tracked modifier, but an ad gets it only through adProvider; with no
        // provider nothing is composed, so that index never enters bounds and is never reported.
        group.items.forEachIndexed { index, item ->
            val tracked = Modifier.onGloballyPositioned(ItemBoundsTracker(bounds, index))
            when (item) {
                is TaldeVanItemModel.BackendItemModel -> ModularLargeCardView(tracked, item) {
                    onItemClick(ModularItemInfo(index, info.position, group.id, false, item), null)
                }

                is TaldeVanItemModel.FrontendItemModel -> AdItemComposable(
                    { _, _ -> adProvider?.AdComponent(AdPlaceholderType.MODULAR_LARGE_CARD_LOADING, AdPlacements.DISCOVERY_FEED, tracked, null) },
                    index,
                )(item.adItem)
            }
        }
        // The vertical layout's more button spans the full width under the cards.
        group.moreButton?.let { more ->
            ModularSeeMoreCardView(more.text, 16.dp, Modifier.fillMaxWidth().height(48.dp)) { onMoreClick(info) }
        }
    }
}
