/*
 * Draws the block lock screen as a horizontal pager in which each page asks blockForPage for its
 * group. A page then shows either a translucent placeholder with a block's size and corners, or
 * the block with its backend articles listed as title and source. The pressed flag scales every
 * page to 98%, and the user can swipe pages only while isVisible is true. A click on an article
 * sends ItemClicked with that article's url through doAction, and BlockModularItem receives the
 * same doAction for its own buttons.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.view.resources.blockItemCornerRadius
import com.lanvora.headlines.v2.features.lockscreen.view.resources.blockItemHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.blockItemWidth
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.core.actions.AdAction

/**
 * The block lock screen's pager: one block a page ([blockForPage]), a grey placeholder of a block's
 * size while loading or past the last block. A held press ([isPressed]) shrinks the page a little.
 * A tapped article and the block's "more" button go to [doAction].
 */
@Composable
fun ModularBlocksPager(
    pagerState: PagerState,
    state: ModularBlockLockscreenViewState,
    adComponentProvider: AdComponentProvider,
    adAction: AdAction,
    isVisible: Boolean,
    isPressed: Boolean,
    blockForPage: (Int) -> TaldeVanGroupModel?,
    doAction: (DiscoverCardsMachine.Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With userScrollEnabled tied to isVisible, swipes do nothing while the screen is hidden, but
    // the pagerState can still be scrolled in code, as Compose allows.
    HorizontalPager(state = pagerState, modifier = modifier, userScrollEnabled = isVisible) { page ->
        Box(Modifier.fillMaxSize().scale(if (isPressed) 0.98f else 1f), contentAlignment = Alignment.Center) {
            val block = blockForPage(page)
            // Loading takes precedence over a present block: while state.isLoading is true, every
            // page is a placeholder even if blockForPage returned a group. A null group, for
            // example for a page index with no block, also gives the placeholder.
            if (block == null || state.isLoading) {
                // The placeholder is a translucent white box with the same width, height and
                // corner radius as a block item.
                Box(Modifier.width(blockItemWidth).height(blockItemHeight).background(Color(0x33FFFFFF), RoundedCornerShape(blockItemCornerRadius)))
            } else {
                // BlockModularItem draws the block frame and gets no cached bitmap and white text.
                // The trailing lambda supplies the column of articles placed inside it.
                BlockModularItem(model = block, cacheBitmap = null, doAction = doAction, textColorBlack = false) {
                    Column(
                        modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingLarge),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium),
                    ) {
                        // Only BackendItemModel entries are listed, and any other item kind in the
                        // group is skipped. A group with none of them therefore shows an empty
                        // column inside its frame.
                        block.items.filterIsInstance<TaldeVanItemModel.BackendItemModel>().forEach { item ->
                            Column(Modifier.clickable { doAction(DiscoverCardsMachine.Action.ItemClicked(item.itemModel.url)) }) {
                                // The title is cut to two lines with an ellipsis. The source below
                                // it is white at 70% alpha.
                                Text(item.itemModel.title, color = Color.White, style = AppTheme.typography.body, maxLines = 2, overflow = TextOverflow.Ellipsis)
                                Text(item.itemModel.source, color = Color.White.copy(alpha = 0.7f), style = AppTheme.typography.caption)
                            }
                        }
                    }
                }
            }
        }
    }
}
