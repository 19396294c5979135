/*
 * Renders a fixed-size small card for one modular feed item. The public entry point sends backend
 * items to a private composable and hands frontend ad items to a slot the caller supplies. A
 * backend card converts its content variant into a details model, then stacks a background image,
 * an optional sponsored logo in the top-end corner, and topic plus title text along the bottom.
 * Taps reach the caller through two separate callbacks: one for the whole card, which also carries
 * a position recorded by the utils onClick modifier, and one for the logo, which carries the
 * content item.
 */
package com.lanvora.headlines.v2.core.ui.taldeVan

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
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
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
import com.lanvora.headlines.v2.core.ui.resources.cardCornerRadius
import com.lanvora.headlines.v2.core.ui.resources.cardHorizontalPadding
import com.lanvora.headlines.v2.core.ui.resources.smallCardHeight
import com.lanvora.headlines.v2.core.ui.resources.smallCardTitle
import com.lanvora.headlines.v2.core.ui.resources.smallCardWidth
import com.lanvora.headlines.v2.core.ui.resources.titleTopPadding
import com.lanvora.headlines.v2.core.ui.resources.tortaLioCornerRadius
import com.lanvora.headlines.v2.core.ui.resources.tortaLioLogoSize
import com.lanvora.headlines.v2.core.ui.sponsored.TortaLioLogo
import com.lanvora.headlines.v2.core.ui.utils.dpToPx
import com.lanvora.headlines.v2.core.ui.utils.onClick
import com.lanvora.headlines.v2.domain.model.models.ad.TortaLioConfigModel
import com.lanvora.headlines.v2.domain.model.models.modular.ContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.FrontendAdItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.toContentDetailsModel

/**
 * Shows the TortaLio logo for sponsored content only. Other content, or a sponsored item whose
 * TortaLio URL is blank, renders nothing.
 */
@Composable
internal fun ModularTortaLioLogo(
    modifier: Modifier,
    content: ContentItemModel,
    onTortaLioLogoClick: (model: ContentItemModel) -> Unit,
) {
    // Both conditions must hold, so a sponsored item with an empty or whitespace-only URL shows no
    // logo and takes no space in the card.
    if (content is ContentItemModel.SponsoredItemModel && content.tortaLio.url.isNotBlank()) {
        // The theme is always passed as light, and only the bottom-start corner is rounded, which
        // is the corner facing into the card when the logo sits at the top end.
        TortaLioLogo(
            modifier = modifier,
            config = TortaLioConfigModel(
                configUrl = content.tortaLio.url,
                isDarkTheme = false,
            ),
            backgroundColor = Color.Transparent,
            logoSize = CommonRes.tortaLioLogoSize,
            shape = RoundedCornerShape(
                bottomStart = CommonRes.tortaLioCornerRadius,
            ),
            onTortaLioLogoClick = { onTortaLioLogoClick(content) },
        )
    }
}

@Composable
private fun ModularSmallCardBackendItem(
    model: TaldeVanItemModel.BackendItemModel,
    onItemClick: (model: ContentItemModel, position: PositionInRoot?) -> Unit,
    onTortaLioLogoClick: (model: ContentItemModel) -> Unit,
    isChannelFollowed: Boolean,
) {
    // If the variant has no details model, the function returns before any state or layout is
    // created, so the card renders nothing and cannot be clicked.
    val cachedItem = model.itemModel.variant.toContentDetailsModel() ?: return
    // Keeps the last value reported by the onClick modifier across recompositions so the clickable
    // handler below can send it with the item; if nothing has been reported yet, the click passes
    // null.
    val longTouchModifierState = remember { mutableStateOf<PositionInRoot?>(null) }
    // Clipping comes before both click modifiers, so the rounded corners are drawn and the click
    // handlers see the card's full width and height.
    Box(
        modifier = Modifier
            .width(CommonRes.smallCardWidth)
            .height(CommonRes.smallCardHeight)
            .clip(RoundedCornerShape(CommonRes.cardCornerRadius))
            .onClick(
                onClick = {
                    longTouchModifierState.value = it
                },
            )
            .clickable(
                onClick = {
                    onItemClick(model.itemModel.variant, longTouchModifierState.value)
                },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Image size is the card size converted to pixels
        TaldeVanBackgroundImage(
            IntSize(
                dpToPx(CommonRes.smallCardWidth).toInt(),
                dpToPx(CommonRes.smallCardHeight).toInt(),
            ),
            model = model,
            isChannelFollowed = isChannelFollowed,
        )
        // Box children draw in order, so the logo sits above the background image, and its own
        // click goes to the logo callback.
        ModularTortaLioLogo(
            modifier = Modifier.align(alignment = Alignment.TopEnd),
            content = model.itemModel.variant,
            onTortaLioLogoClick = onTortaLioLogoClick,
        )

        // Drawn last, so the topic and title appear over both the image and the logo.
        Column(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.cardHorizontalPadding)
                .padding(bottom = AppTheme.dimensions.cardBottomPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The weighted spacer takes the leftover height of the card, which pushes the topic
            // and title down to the bottom padding instead of the top.
            Spacer(modifier = Modifier.weight(1f))
            // The topic name and the title below both come from the converted details model, not
            // directly from the item.
            TaldeVanTextTopic(
                topic = cachedItem.topic.name,
            )

            // Line height and letter spacing are set here for this card only, on top of the
            // small-card font size.
            TaldeVanCardTitle(
                title = cachedItem.title,
                modifier = Modifier.padding(top = AppTheme.dimensions.titleTopPadding),
                textSize = FontSize.smallCardTitle,
                lineHeight = 16.sp,
                letterSpacing = 0.12.em,
            )
        }
    }
}

@Composable
fun ModularSmallCardView(
    model: TaldeVanItemModel,
    onItemClick: (model: ContentItemModel, position: PositionInRoot?) -> Unit,
    onTortaLioLogoClick: (model: ContentItemModel) -> Unit,
    isChannelFollowed: Boolean,
    frontendItemContent: @Composable (itemModel: FrontendAdItemModel) -> Unit,
) {
    // Backend items get the image, logo and click handling from this file. Frontend items get only
    // the caller's composable.
    when (model) {
        is TaldeVanItemModel.BackendItemModel -> {
            ModularSmallCardBackendItem(
                model = model,
                onItemClick = onItemClick,
                onTortaLioLogoClick = onTortaLioLogoClick,
                isChannelFollowed = isChannelFollowed,
            )
        }

        is TaldeVanItemModel.FrontendItemModel -> {
            // Frontend ad items are drawn entirely by the caller. None of this file's click or
            // TortaLio handling applies to them.
            frontendItemContent(model.adItem)
        }
    }
}
