/*
 * Shared Compose pieces for carousel cards: one image slot and four text styles. The image is
 * loaded from the item's URL and can drop the item when loading fails. Each text style caps its
 * line count and ends cut-off text with an ellipsis, so a card's text takes a bounded height.
 * Colours come from the carousel resources, and the caller's modifier is applied last in each
 * piece.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.common

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lanvora.headlines.v2.core.ui.resources.placeholderColor
import com.lanvora.headlines.v2.core.utils.model.Size
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources.primaryTextColor
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources.secondaryTextColor
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.view.rememberImageRequest

/**
 * The item's image, cropped to its slot, on the placeholder colour until it loads. An image that
 * can't be loaded dismisses its item through [onContentDismissed], when one is given.
 */
@Composable
fun ContentImage(
    model: ContentItemModel,
    contentSize: Size?,
    onContentDismissed: ((ContentItemModel) -> Unit)?,
    contentDescription: String,
    modifier: Modifier = Modifier,
) {
    // The request is built from the URL and the slot size, which may be null. The placeholder
    // colour is drawn as the background behind the image. On a load error with no callback,
    // nothing else happens and that colour stays visible.
    AsyncImage(
        model = rememberImageRequest(model.imageUrl, contentSize),
        contentDescription = contentDescription,
        contentScale = ContentScale.Crop,
        modifier = modifier.background(placeholderColor),
        onError = { onContentDismissed?.invoke(model) },
    )
}

/**
 * The caller chooses maxLines, so one style fits slots of different heights. For example, maxLines
 * 2 at a 19sp line height gives at most 38sp of text.
 */
@Composable
fun DoubleCardHeadlineTextContent(modifier: Modifier = Modifier, text: String, maxLines: Int) {
    Text(
        text = text,
        modifier = modifier,
        color = primaryTextColor,
        fontSize = 15.sp,
        lineHeight = 19.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
fun DoubleCardPublisherTextContent(modifier: Modifier = Modifier, text: String) {
    // The publisher line is always a single line, so a long source name is cut with an ellipsis
    // rather than pushing the card taller.
    Text(text = text, modifier = modifier, color = secondaryTextColor, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** The line above an editorial headline: who the image and the story are from. */
@Composable
fun ReaperTypesEditorialImageAttributionTextContent(text: String, modifier: Modifier = Modifier) {
    // Up to two lines are allowed, so a long image credit and a long story credit can each keep a
    // line.
    Text(text = text, modifier = modifier, color = secondaryTextColor, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
}

/**
 * The line count is fixed at three, so at a 21sp line height the headline is at most 63sp tall
 * whatever the title's length.
 */
@Composable
fun ReaperTypesEditorialHeadlineTextContent(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = primaryTextColor,
        fontSize = 17.sp,
        lineHeight = 21.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
    )
}
