/*
 * Editorial carousel cards, built on a shared private frame that rounds and colours the card and
 * handles taps. The frame records its last measured pixel size in remembered state and passes it
 * with the item to the click callback. This lets the caller know the card's bounds at the moment
 * it is tapped. One overload fills the frame with the custom banner content. The other stacks a
 * weighted image area over a text column and passes the slot size and the dismissal callback on to
 * ContentImage.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.editorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import com.lanvora.headlines.v2.core.ui.composables.PlayIcon
import com.lanvora.headlines.v2.core.ui.composables.clickableWithGestureInfo
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.utils.model.Size
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.ContentImage
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.DoubleCardPublisherTextContent
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.ReaperTypesEditorialHeadlineTextContent
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources.primaryBackgroundColor
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources.secondaryTextColor
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.isVideo
import com.lanvora.headlines.v2.features.lockscreen.view.resources.doubleCardCornerRadius
import com.lanvora.headlines.v2.features.lockscreen.view.resources.doubleCardImageCornerRadius

/** A card that reports a tap with the item and the card's last measured size. */
@Composable
private fun EditorialCard(
    mpuModel: ContentItemModel,
    onClick: (ContentItemModel, IntSize?) -> Unit,
    content: @Composable () -> Unit,
) {
    // The size starts as null and survives recomposition. A tap that lands before the first layout
    // pass therefore reports null.
    var cardSize by remember { mutableStateOf<IntSize?>(null) }
    // The clip comes before the background, so the white fill takes the rounded shape. The size is
    // recorded from the card's own measured box, which fills whatever space the parent gives it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(doubleCardCornerRadius))
            .background(primaryBackgroundColor)
            .onSizeChanged { cardSize = it }
            .clickableWithGestureInfo { onClick(mpuModel, cardSize) },
        contentAlignment = Alignment.Center,
    ) {
        // Content is centred in the box. The general layout fills the whole card, so only the
        // banner's content depends on this centring.
        content()
    }
}

/** The custom banner item: its text beside a square image. */
@Composable
fun EditorialCarouselLayout(mpuModel: ContentItemModel, onClick: (ContentItemModel, IntSize?) -> Unit) {
    // The banner reuses the same frame, so its taps report the item and the card size exactly as
    // the general layout does.
    EditorialCard(mpuModel, onClick) {
        EditorialCustomBannerCarouselContent(mpuModel)
    }
}

/** The general carousel item: the image above its category, headline and source. */
@Composable
fun EditorialCarouselLayout(
    mpuModel: ContentItemModel,
    contentSize: Size?,
    onClick: (ContentItemModel, IntSize?) -> Unit,
    onContentDismissed: ((ContentItemModel) -> Unit)?,
) {
    EditorialCard(mpuModel, onClick) {
        Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the image whatever height is left once the text column is measured.
            // Because the padding comes before the clip, the rounded image corners sit inset from
            // the card edge by minSize.
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(AppTheme.dimensions.minSize)
                    .clip(RoundedCornerShape(doubleCardImageCornerRadius)),
            ) {
                // The Box stacks its children, so the image is drawn first and anything after it
                // draws on top. A failed load calls onContentDismissed with this item.
                ContentImage(mpuModel, contentSize, onContentDismissed, "Editorial Carousel Image", Modifier.fillMaxSize())
                // The play icon appears only for video items. It is centred over the image area,
                // not over the whole card.
                if (mpuModel.isVideo) {
                    PlayIcon(Modifier.align(Alignment.Center))
                }
            }
            // The category is uppercased here, whatever case it is stored in. The text lines below
            // are capped at three lines for the headline and one for the source. This keeps the
            // column's height bounded, so the weighted image can still get its share.
            Column(Modifier.padding(AppTheme.dimensions.itemSpace)) {
                Text(mpuModel.category.uppercase(), color = secondaryTextColor, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                ReaperTypesEditorialHeadlineTextContent(text = mpuModel.title)
                DoubleCardPublisherTextContent(text = mpuModel.source)
            }
        }
    }
}
