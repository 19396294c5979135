/*
 * Draws one medium vertical card for a content item, or hands ad items to a composable supplied by
 * the caller. ModularMediumVerticalCardView picks the path by item type. The backend path turns
 * the item's variant into a details model and lays out a fixed-size rounded box: a background
 * image sized to the card, the topic at the top, and the title pushed to the bottom. A tap first
 * records whatever value the project's onClick modifier reports into remembered state. The
 * clickable handler then passes the item and that recorded value to the caller.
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
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.TaldeVanTextTopic
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.CommonRes
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.cardBottomPadding
import com.lanvora.headlines.v2.core.ui.resources.cardHorizontalPadding
import com.lanvora.headlines.v2.core.ui.resources.cardTextTopPadding
import com.lanvora.headlines.v2.core.ui.resources.spacing
import com.lanvora.headlines.v2.core.ui.resources.mediumCardCornerRadius
import com.lanvora.headlines.v2.core.ui.resources.mediumCardHeight
import com.lanvora.headlines.v2.core.ui.resources.mediumCardTitle
import com.lanvora.headlines.v2.core.ui.resources.mediumCardWidth
import com.lanvora.headlines.v2.core.ui.utils.dpToPx
import com.lanvora.headlines.v2.core.ui.utils.onClick
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.CategoryModel
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentDetailsModel
import com.lanvora.headlines.v2.domain.model.models.modular.FrontendAdItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.toDetailsModel

@Composable
fun ModularMediumVerticalCardBackendItemView(
    item: TaldeVanItemModel.BackendItemModel,
    onClick: (TaldeVanItemModel, Any?) -> Unit,
    isTrackingEnabled: Boolean,
) {
    // If the variant yields no details model, the composable returns before emitting anything, so
    // the card takes no space. The conversion is not wrapped in remember, so it runs again on
    // every recomposition.
    val backendItem: ContentDetailsModel =
        item.itemModel.variant.toDetailsModel() ?: return
    // Remembered across recompositions so the clickable handler can forward the latest value from
    // onClick. If onClick has reported nothing yet, the caller receives null.
    val itemClickActionState = remember { mutableStateOf<Any?>(null) }
    // Width and height come from CommonRes, so the card's size never depends on its text or image.
    val cardContainerModifier = Modifier
        .width(CommonRes.mediumCardWidth)
        .height(CommonRes.mediumCardHeight)
        .clip(RoundedCornerShape(CommonRes.mediumCardCornerRadius))
        .onClick { itemClickActionState.value = it }
        .clickable { onClick(item, itemClickActionState.value) }

    Box(
        modifier = cardContainerModifier
    ) {
        // The image is requested at the card's size in pixels. toInt truncates any fractional
        // pixel left by dpToPx. isTrackingEnabled is passed through as isChannelFollowed.
        TaldeVanBackgroundImage(
            size = IntSize(
                dpToPx(CommonRes.mediumCardWidth).toInt(),
                dpToPx(CommonRes.mediumCardHeight).toInt(),
            ),
            model = item,
            isChannelFollowed = isTrackingEnabled
        )
        // Only horizontal padding goes here; the vertical space around the title is set on the
        // title itself.
        val cardContentContainerModifier = Modifier.padding(
            horizontal = AppTheme.spacing.cardHorizontalPadding
        )
        Column(
            modifier = cardContentContainerModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The topic row over the spacer.
            backendItem.topic.let { category: CategoryModel ->
                TaldeVanTextTopic(category.name)
            }
            // The weighted spacer takes all remaining height, which keeps the topic at the top and
            // pins the title to the bottom edge.
            Spacer(modifier = Modifier.weight(1f, fill = true))
            val cardText = backendItem.title
            // Top and bottom padding separate the title from the spacer and the card edge. The
            // line height and letter spacing are fixed here rather than taken from the theme.
            TaldeVanCardTitle(
                title = cardText,
                modifier = Modifier.padding(
                    top = AppTheme.spacing.cardTextTopPadding,
                    bottom = AppTheme.spacing.cardBottomPadding
                ),
                textSize = FontSize.mediumCardTitle,
                lineHeight = 20.sp,
                letterSpacing = 0.12.em
            )
        }
    }
}

@Composable
fun ModularMediumVerticalCardView(
    item: TaldeVanItemModel,
    onClick: (TaldeVanItemModel, Any?) -> Unit,
    isTrackingEnabled: Boolean,
    adContent: @Composable (FrontendAdItemModel) -> Unit,
) {
    // The when covers both item subclasses. For ad items, all rendering is left to adContent,
    // which receives only the ad model.
    when (item) {
        is TaldeVanItemModel.BackendItemModel -> ModularMediumVerticalCardBackendItemView(
            item,
            onClick,
            isTrackingEnabled,
        )

        is TaldeVanItemModel.FrontendItemModel -> adContent(item.adItem)
    }
}
