/*
 * Draws one pager page of a small-card carousel from a group model. Pages whose index falls inside
 * group.items become a ModularSmallCardView. Clicks on that card are wrapped with the page index
 * and group position before they reach onItemClick, and ad slots go to itemContent along with the
 * same index. Any later page shows a fixed-size "see more" card wired to onMoreClick, or nothing
 * when the group has no moreButton. The caller decides the page count.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup

import android.view.InputEvent
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.lanvora.headlines.v2.core.ui.taldeVan.ModularSmallCardView
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.ModularSeeMoreCardView
import com.lanvora.headlines.v2.domain.model.models.modular.FrontendAdItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularGroupInfo
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularItemInfo
import com.lanvora.headlines.v2.features.plusonescreen.view.resources.SmallCardCornerRadius
import com.lanvora.headlines.v2.features.plusonescreen.view.resources.SmallCardHeight
import com.lanvora.headlines.v2.features.plusonescreen.view.resources.SmallCardWidth

/**
 * Page of the small card carousel: a card for each item, past the last item the group's "more" button if it has one.
 */
class ModularSmallCardPagerContent(
    private val group: TaldeVanGroupModel,
    private val onItemClick: (ModularItemInfo, InputEvent) -> Unit,
    private val groupInfo: ModularGroupInfo,
    private val onCardAction: (TaldeVanItemModel) -> Unit,
    private val enableAutoRefresh: Boolean,
    private val itemContent: @Composable (item: FrontendAdItemModel, index: Int) -> Unit,
    private val onMoreClick: () -> Unit,
) {
    /**
     * index is the pager page. Pages 0 until items.size are cards; a page at or past that size
     * falls through to the more-button branch.
     */
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        index: Int,
    ) {
        // getOrNull picks the branch, so an index past the end never throws. For example, with 4
        // items, page 4 yields null.
        val item = group.items.getOrNull(index)
        if (item != null) {
            // itemContent is wrapped so each ad slot receives this page's index; a new
            // AdItemComposable is created each time the lambda runs.
            ModularSmallCardView(
                item = item,
                onItemClick = remember(onItemClick, groupInfo, group, index) {
                    // Keyed on all four inputs, so the same handler instance survives
                    // recomposition. It is rebuilt only when one of them changes, and the index in
                    // each click report then stays current.
                    modularItemClickHandler(onItemClick, groupInfo, group, index)
                },
                onCardAction = onCardAction,
                enableAutoRefresh = enableAutoRefresh,
                itemContent = { adItem ->
                    AdItemComposable(itemContent, index)(adItem)
                },
            )
        } else {
            // A page past the items with a null moreButton renders nothing, leaving that page
            // empty. The card is sized with the same constants as a small card, so it lines up
            // with them.
            group.moreButton?.let { moreChip ->
                ModularSeeMoreCardView(
                    text = moreChip.text,
                    cornerRadius = SmallCardCornerRadius,
                    modifier = Modifier
                        .width(
                            width = SmallCardWidth,
                        ).height(
                            height = SmallCardHeight,
                        ),
                    onMoreClick = onMoreClick,
                )
            }
        }
    }
}
