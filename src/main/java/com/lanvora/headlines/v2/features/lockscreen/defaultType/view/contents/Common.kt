/*
 * Provides the shared lock-screen Compose building blocks: a hyphen-prefixed category label, a
 * cropped, rounded image loaded asynchronously through Coil, plain boxes that hold the banner and
 * MPU slot sizes, a banner-sized box drawn with the placeholder modifier, and a centred MPU title.
 * None of these functions wraps its output in its own Row or Column, so the caller decides how the
 * pieces are arranged. Most set a test tag through withTag so UI tests can locate them.
 */
package com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

import coil.compose.rememberAsyncImagePainter

import com.lanvora.headlines.v2.core.ui.composables.placeholder
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.placeholderBackground
import com.lanvora.headlines.v2.core.ui.resources.placeholderHighlight
import com.lanvora.headlines.v2.core.ui.utils.withTag
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.resources.cornerRadius
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.resources.mpuCornerRadius
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.resources.mpuTitleColor
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.view.rememberImageRequest
import com.lanvora.headlines.v2.features.lockscreen.view.resources.bannerHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.bannerWidth
import com.lanvora.headlines.v2.features.lockscreen.view.resources.categoryColor
import com.lanvora.headlines.v2.features.lockscreen.view.resources.categoryLetterSpacing
import com.lanvora.headlines.v2.features.lockscreen.view.resources.mpuHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.mpuWidth

/**
 * Public so tests can refer to the shimmer box by constant; the other tags here are inline string
 * literals.
 */
const val BANNER_SHIMMER_TEST_TAG = "BannerShimmerTestTag"

// Emits a hyphen followed by the upper-cased category name, in the caller's layout.
@Composable
fun categoryContent(model: ContentItemModel) {
    // The hyphen reuses the category colour and section font size so it matches the label that
    // follows.
    hyphenDelimiter(categoryColor, FontSize.sectionFontSize)
    // Kotlin's uppercase() is locale-invariant, and a long category is cut to one line with an
    // ellipsis instead of wrapping.
    Text(
        text = model.category.uppercase(),
        color = categoryColor,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.label.copy(
            fontSize = FontSize.sectionFontSize,
            fontWeight = FontWeight.Medium,
            letterSpacing = categoryLetterSpacing,
        ),
    )
}

/**
 * Surrounds a hyphen with the theme's small spacing on both sides; the width spacers only create
 * gaps when the parent lays items out horizontally.
 */
@Composable
fun hyphenDelimiter(color: Color, fontSize: TextUnit) {
    Spacer(Modifier.width(AppTheme.dimensions.small))
    Text(
        text = "-",
        color = color,
        fontSize = fontSize,
        fontStyle = FontStyle.Normal
    )
    Spacer(Modifier.width(AppTheme.dimensions.small))
}

@Composable
fun mpuImage(modifier: Modifier, imageUrl: String, contentDescription: String) {
    // The painter gets the same Crop scale as the Image so the loaded picture is fitted for
    // cropping into the fixed-ratio box.
    Image(
        painter = rememberAsyncImagePainter(
            model = rememberImageRequest(imageUrl),
            contentScale = ContentScale.Crop,
        ),
        contentDescription = contentDescription,
        modifier = modifier
            .aspectRatio(1.974f)
            .clip(RoundedCornerShape(mpuCornerRadius))
            .withTag("MPUImageTestTag"),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun bannerPlaceholder() {
    // A static box with the banner's fixed height and width, so the slot keeps its size when
    // nothing else is drawn there.
    Box(
        Modifier
            .height(bannerHeight)
            .width(bannerWidth)
            .withTag("BannerTestTag")
            .clip(RoundedCornerShape(cornerRadius))
            .background(placeholderBackground),
    )
}

@Composable
fun mpuPlaceholder() {
    // Same as the banner box but sized by mpuHeight and mpuWidth and tagged MPUTestTag.
    Box(
        Modifier
            .height(mpuHeight)
            .width(mpuWidth)
            .withTag("MPUTestTag")
            .clip(RoundedCornerShape(cornerRadius))
            .background(placeholderBackground),
    )
}

@Composable
fun bannerShimmer() {
    Box(
        Modifier
            .height(bannerHeight)
            .width(bannerWidth)
            .withTag(BANNER_SHIMMER_TEST_TAG)
            .placeholder(
                visible = true,
                color = placeholderBackground,
                highlightColor = placeholderHighlight,
                shape = RoundedCornerShape(cornerRadius),
            )
    )
}

@Composable
fun mpuTitle(title: String, modifier: Modifier) {
    Text(
        text = title,
        modifier = modifier
            .padding(
                top = AppTheme.dimensions.large,
                bottom = AppTheme.dimensions.small,
            )
            .withTag("MPUTitleTestTag"),
        color = mpuTitleColor,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = AppTheme.typography.h5,
    )
}
