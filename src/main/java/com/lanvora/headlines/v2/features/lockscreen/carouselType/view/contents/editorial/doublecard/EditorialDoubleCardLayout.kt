/*
 * Builds the double-card editorial tile: a fixed-size rounded card whose upper part is the item's
 * image and whose lower part is the headline and publisher text. Video items get a play icon over
 * the image. The card keeps the last size it was laid out at in local state. It passes that size,
 * together with the model, to the click callback for both touch taps and the accessibility click
 * action. contentSize and onContentDismissed are not used here and are only handed down to
 * ContentImage.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.editorial.doublecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize

import com.lanvora.headlines.v2.core.ui.composables.PlayIcon
import com.lanvora.headlines.v2.core.ui.composables.clickableWithGestureInfo
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import androidx.compose.ui.layout.onSizeChanged
import com.lanvora.headlines.v2.core.ui.utils.withTag
import com.lanvora.headlines.v2.core.utils.model.Size
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.ContentImage
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.DoubleCardHeadlineTextContent
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.DoubleCardPublisherTextContent
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources.doubleCardImageHeight
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources.doubleCardImageWidth
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources.primaryBackgroundColor
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.isVideo
import com.lanvora.headlines.v2.features.lockscreen.view.resources.doubleCardCornerRadius
import com.lanvora.headlines.v2.features.lockscreen.view.resources.doubleCardHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.doubleCardImageCornerRadius
import com.lanvora.headlines.v2.features.lockscreen.view.resources.doubleCardWidth

/**
 * Tag set on the outer card box; the inner image box carries its own literal tag.
 */
const val DOUBLE_CARD_TEST_TAG = "DoubleCardTestTag"

@Composable
fun EditorialDoubleCardContent(model: ContentItemModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(AppTheme.dimensions.contentPadding)
    ) {
        // Weight 1 gives the headline all the height left after the publisher line. That pins the
        // publisher to the bottom of the column, and a long title stops at five lines instead of
        // pushing the publisher out.
        DoubleCardHeadlineTextContent(
            modifier = Modifier.weight(1f),
            text = model.title,
            maxLines = 5
        )
        DoubleCardPublisherTextContent(text = model.source)
    }
}

@Composable
fun EditorialDoubleCardLayout(
    mpuModel: ContentItemModel,
    contentSize: Size?,
    onClick: (ContentItemModel, IntSize?) -> Unit,
    onContentDismissed: ((ContentItemModel) -> Unit)?
) {
    // Last size reported by the card, handed to the click callback
    var mpuImageSize by remember { mutableStateOf<IntSize?>(null) }
    // The clip is applied before the background, so the background colour is rounded as well. Both
    // dimensions are fixed, so the card never grows with its content.
    Box(
        modifier = Modifier
            .height(doubleCardHeight)
            .width(doubleCardWidth)
            .withTag(DOUBLE_CARD_TEST_TAG)
            .clip(shape = RoundedCornerShape(doubleCardCornerRadius))
            .background(color = primaryBackgroundColor)
    ) {
        // matchParentSize makes the column take the card's fixed size without changing it, so
        // onSizeChanged reports the whole card in pixels, not just the image. The stored size
        // stays null until the first layout, so a click before then passes null.
        Column(
            modifier = Modifier
                .matchParentSize()
                .onSizeChanged { size -> mpuImageSize = size }
                .semantics(mergeDescendants = false) {
                    // Exposes the same click as a semantics action for accessibility services;
                    // returning true reports the action as handled.
                    this.onClick {
                        onClick(mpuModel, mpuImageSize)
                        true
                    }
                }
                .clickableWithGestureInfo { onClick(mpuModel, mpuImageSize) }
        ) {
            // Padding is set only on the start, top and end, so the space below the image comes
            // from the text column's own padding. The clip rounds the image and also bounds the
            // play icon drawn over it.
            Box(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimensions.minSize,
                        top = AppTheme.dimensions.minSize,
                        end = AppTheme.dimensions.minSize
                    )
                    .width(doubleCardImageWidth)
                    .height(doubleCardImageHeight)
                    .align(Alignment.CenterHorizontally)
                    .clip(shape = RoundedCornerShape(doubleCardImageCornerRadius))
                    .withTag("MPUImageTestTag")
            ) {
                ContentImage(
                    mpuModel,
                    contentSize,
                    onContentDismissed,
                    "Editorial Double Card Image",
                    Modifier.fillMaxSize()
                )
                if (mpuModel.isVideo) {
                    PlayIcon(Modifier.align(alignment = Alignment.Center))
                }
            }
            EditorialDoubleCardContent(mpuModel)
        }
    }
}
