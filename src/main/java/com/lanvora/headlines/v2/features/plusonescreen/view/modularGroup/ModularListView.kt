package com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup

import android.view.InputEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.cardSpacing
import com.lanvora.headlines.v2.core.ui.taldeVan.ModularLargeCardView
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.ModularSeeMoreCardView
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.ModularTitleView
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularGroupInfo
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularItemInfo
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.AdPlaceholderType

/**
 * One group of the discovery feed: its heading, its items as large cards (an ad slot where the
 * group holds one) and its "more" button, which opens the group's category page.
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
    val itemInfos = group.items.mapIndexed { index, item -> ModularItemInfo(index, info.position, group.id, false, item) }
    // The group's items count as seen once the group is shown, while it may be tracked.
    LaunchedEffect(info, isVisible) { if (isVisible && info.canTrack) onItemsView(itemInfos) }
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.cardSpacing)) {
        ModularTitleView(heading = group.heading, modifier = Modifier)
        itemInfos.forEach { itemInfo ->
            when (val item = itemInfo.item) {
                is TaldeVanItemModel.BackendItemModel ->
                    ModularLargeCardView(Modifier, item) { onItemClick(itemInfo, null) }

                is TaldeVanItemModel.FrontendItemModel ->
                    adProvider?.AdComponent(AdPlaceholderType.MODULAR_LARGE_CARD_LOADING, Modifier)
            }
        }
        group.moreButton?.let { more ->
            ModularSeeMoreCardView(more.text, 16.dp, Modifier.fillMaxWidth().height(48.dp)) { onMoreClick(info) }
        }
    }
}
