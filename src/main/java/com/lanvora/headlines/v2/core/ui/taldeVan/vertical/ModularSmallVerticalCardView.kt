/*
 * Draws one small vertical card for a content item and draws nothing for frontend items. The
 * item's variant is turned into a details model, remembered per item. When that model exists, the
 * card is a fixed-size rounded box with a background image, and a provider logo and title pushed
 * to the bottom. A tap records the value reported by the project's onClick modifier, and the
 * clickable handler forwards that value alone to onItemClick.
 */
package com.lanvora.headlines.v2.core.ui.taldeVan.vertical

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.TaldeVanBackgroundImage
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.TaldeVanCardTitle
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.TaldeVanProviderLogo
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.CommonRes
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.cardBottomPadding
import com.lanvora.headlines.v2.core.ui.resources.cardHorizontalPadding
import com.lanvora.headlines.v2.core.ui.resources.spacing
import com.lanvora.headlines.v2.core.ui.resources.smallCardCornerRadius
import com.lanvora.headlines.v2.core.ui.resources.smallCardHeight
import com.lanvora.headlines.v2.core.ui.resources.smallCardTitle
import com.lanvora.headlines.v2.core.ui.resources.smallCardWidth
import com.lanvora.headlines.v2.core.ui.utils.dpToPx
import com.lanvora.headlines.v2.core.ui.utils.onClick
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentDetailsModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.toDetailsModel

@Composable
fun ModularSmallVerticalCardBackendItem(
    item: TaldeVanItemModel.BackendItemModel,
    onItemClick: (Any?) -> Unit,
    isTrackingEnabled: Boolean
) {
    // Keyed on item, so the conversion runs again only when a different item is passed in.
    val backendItem: ContentDetailsModel? = remember(item) {
        item.itemModel.variant.toDetailsModel()
    }
    // Created before the null check, so it is remembered whether or not a details model exists. If
    // onClick has not reported a value yet, the click forwards null.
    val itemClickActionState = remember { mutableStateOf<Any?>(null) }
    // With no details model the composable emits nothing, so the slot takes no space.
    if (backendItem != null) {
        // Unlike the medium card, this click callback does not receive the item, only the recorded
        // value.
        val cardContainerModifier = Modifier
            .width(CommonRes.smallCardWidth)
            .height(CommonRes.smallCardHeight)
            .clip(RoundedCornerShape(CommonRes.smallCardCornerRadius))
            .onClick { itemClickActionState.value = it }
            .clickable { onItemClick(itemClickActionState.value) }

        Box(
            modifier = cardContainerModifier
        ) {
            TaldeVanBackgroundImage(
                size = IntSize(
                    dpToPx(CommonRes.smallCardWidth).toInt(),
                    dpToPx(CommonRes.smallCardHeight).toInt(),
                ),
                model = item,
                isChannelFollowed = isTrackingEnabled
            )
            // The bottom padding sits on the column, so it spaces the title from the card's lower
            // edge.
            val cardContentContainerModifier = Modifier
                .padding(horizontal = AppTheme.spacing.cardHorizontalPadding)
                .padding(bottom = AppTheme.spacing.cardBottomPadding)
            Column(
                modifier = cardContentContainerModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The weighted spacer fills all free height, pushing the logo and title to the
                // bottom. This card has no topic row.
                Spacer(modifier = Modifier.weight(1f, fill = true))
                val providerLogo = backendItem.source.logoUrl
                TaldeVanProviderLogo(logoUrl = providerLogo)
                val cardText = backendItem.title
                // A plain Modifier is passed because the column already supplies the horizontal
                // and bottom padding.
                TaldeVanCardTitle(
                    title = cardText,
                    modifier = Modifier,
                    textSize = FontSize.smallCardTitle,
                    lineHeight = 16.sp,
                    letterSpacing = 0.12.em,
                )
            }
        }
    }
}

@Composable
fun ModularSmallVerticalCardView(
    item: TaldeVanItemModel,
    onItemClick: (Any?) -> Unit,
    isTrackingEnabled: Boolean
) {
    // Frontend items fall into an empty branch, so small cards never render ad content.
    when (item) {
        is TaldeVanItemModel.BackendItemModel -> {
            ModularSmallVerticalCardBackendItem(
                item = item,
                onItemClick = onItemClick,
                isTrackingEnabled = isTrackingEnabled
            )
        }

        is TaldeVanItemModel.FrontendItemModel -> {}
    }
}
