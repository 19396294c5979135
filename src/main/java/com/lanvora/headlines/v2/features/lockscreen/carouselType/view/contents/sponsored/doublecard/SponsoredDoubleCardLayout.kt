/*
 * Draws a fixed-size sponsored card for the lock-screen carousel, with a rounded image area on top
 * and a title and faded subtitle below. SponsoredDoubleCardLayout builds the outer card and the
 * image area, then hands the same item to the private SponsoredDoubleCardContent for the text.
 * Gestures captured anywhere on the card are kept in remembered state, and the card click reports
 * the item together with the last stored gesture, or null if none was captured. Image clicks and
 * logo clicks go to their own callbacks instead of the card callback.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.sponsored.doublecard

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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

import com.lanvora.headlines.v2.core.ui.composables.GestureInfo
import com.lanvora.headlines.v2.core.ui.composables.PlayIcon
import com.lanvora.headlines.v2.core.ui.composables.clickableWithGestureInfo
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.sponsored.TortaLioLogo
import com.lanvora.headlines.v2.core.ui.utils.gestureInfoCapturer
import com.lanvora.headlines.v2.core.ui.utils.testTag
import com.lanvora.headlines.v2.core.utils.model.Size
import com.lanvora.headlines.v2.domain.model.models.ad.TortaLioConfigModel
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.CarouselContentSubtitle
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.CarouselContentTitle
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common.ImageContent
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources.DoubleCardBackgroundColor
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources.DoubleCardImageHeight
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources.DoubleCardImageWidth
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.hasVideo
import com.lanvora.headlines.v2.features.lockscreen.view.resources.DoubleCardCornerRadius
import com.lanvora.headlines.v2.features.lockscreen.view.resources.DoubleCardHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.DoubleCardImageCornerRadius
import com.lanvora.headlines.v2.features.lockscreen.view.resources.DoubleCardWidth

/**
 * Lays out the item's title and subtitle inside the content padding, filling the height the card
 * has left under the image.
 */
@Composable
private fun SponsoredDoubleCardContent(
    item: ContentItemModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(all = AppTheme.spacing.contentPadding),
    ) {
        val text = item.title
        // The title gets weight 1 with fill set to true, so the Column measures the subtitle first
        // and then gives the title all of the remaining height, which keeps the subtitle pinned to
        // the bottom.
        CarouselContentTitle(
            modifier.weight(1f, true),
            text,
            5,
        )

        val subtitle = item.subtitle
        // An alpha of 0.6 draws the whole subtitle at 60% opacity, whatever colors it uses
        // internally.
        CarouselContentSubtitle(
            Modifier.alpha(alpha = 0.6f),
            subtitle,
        )
    }
}

/**
 * Both imageSize and onImageClick may be null and are passed unchanged to ImageContent.
 */
@Composable
internal fun SponsoredDoubleCardLayout(
    mpuModel: ContentItemModel,
    imageSize: Size?,
    onTortaLioLogoClick: (TortaLioConfigModel) -> Unit,
    onSponsoredDoubleCardClick: (ContentItemModel, GestureInfo?) -> Unit,
    onImageClick: ((ContentItemModel) -> Unit)?,
) {
    // Last gesture captured on the card, reported with the click.
    var imageGestureInfo by remember {
        // The state starts as null, so a click that arrives before any gesture has been captured
        // reports null gesture info.
        mutableStateOf<GestureInfo?>(null)
    }

    // The size is set before the clip, and the clip comes before the background, so the background
    // color fills only the rounded shape. Children drawn inside are also cut to the card's
    // corners.
    Box(
        modifier = Modifier
            .height(DoubleCardHeight)
            .width(DoubleCardWidth)
            .testTag(tag = "DoubleCardTestTag")
            .clip(
                shape = RoundedCornerShape(
                    DoubleCardCornerRadius
                )
            )
            .background(color = DoubleCardBackgroundColor)
            .gestureInfoCapturer {
                // Each capture overwrites the previous value, so only the most recent gesture is
                // kept.
                imageGestureInfo = it
            }
            .clickableWithGestureInfo {
                onSponsoredDoubleCardClick.invoke(mpuModel, imageGestureInfo)
            }
    ) {
        // matchParentSize makes the column exactly as large as the card without taking part in the
        // Box's own measurement.
        Column(
            modifier = Modifier.matchParentSize()
        ) {
            // The padding comes before width and height, so the fixed image size applies inside
            // the padding. The clip then rounds only the image area, not the padded space around
            // it.
            Box(
                Modifier
                    .padding(
                        top = AppTheme.spacing.imagePadding,
                        start = AppTheme.spacing.imagePadding,
                        end = AppTheme.spacing.imagePadding,
                    )
                    .align(Alignment.CenterHorizontally)
                    .width(DoubleCardImageWidth)
                    .height(DoubleCardImageHeight)
                    .clip(
                        RoundedCornerShape(
                            DoubleCardImageCornerRadius
                        )
                    )
            ) {
                // The image fills the clipped box, and any image click is handled by ImageContent
                // through onImageClick.
                ImageContent(
                    mpuModel,
                    imageSize,
                    onImageClick,
                    "Sponsored Double Card Image",
                    Modifier.fillMaxSize()
                )

                // The play icon is declared after the image, so it is drawn on top of it,
                // centered.
                if (mpuModel.hasVideo()) {
                    PlayIcon(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }

                // The TortaLio logo is drawn only when a logo URL is present; an empty URL hides
                // the overlay entirely and leaves the image without a BottomEnd badge.
                if (mpuModel.tortaLioConfig.logoUrl.isNotEmpty()) {
                    TortaLioLogo(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        tortaLioConfig = mpuModel.tortaLioConfig,
                        logoTint = Color.White,
                        onClick = onTortaLioLogoClick,
                    )
                }
            }

            // The text block sits under the image box and takes the height the card has left after
            // the image and its top padding.
            SponsoredDoubleCardContent(item = mpuModel)
        }
    }
}
