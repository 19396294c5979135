/*
 * Composables shared by the feed's grouped sections: a card title, a rounded chip label, a group
 * heading, a see-more card and a grey loading block. Text starts from a style in
 * AppTheme.typography, coloured with InfoBannerTextColor or ErrorAccentColor. Backgrounds use
 * colours made translucent through withAlphaPercent.
 */
package com.lanvora.headlines.v2.core.ui.taldeVan.commonViews

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.ErrorAccentColor
import com.lanvora.headlines.v2.core.ui.resources.InfoBannerTextColor
import com.lanvora.headlines.v2.core.ui.resources.withAlphaPercent

/** A card's title, at most three lines. */
@Composable
fun contentTextView(text: String, modifier: Modifier, fontSize: TextUnit) {
    // Starts from the body style and overrides size, weight and colour, so the caller's fontSize
    // replaces the theme's 16 sp.
    Text(
        text = text,
        modifier = modifier,
        style = AppTheme.typography.body.copy(fontSize = fontSize, fontWeight = FontWeight.SemiBold, color = InfoBannerTextColor),
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A small rounded label, such as an article's publisher. */
@Composable
fun ChipView(modifier: Modifier, text: String) {
    // Clip comes before background so the tint stays inside the shape. RoundedCornerShape(50)
    // rounds each corner by half the shorter side, giving a pill. The padding sits inside the
    // background, leaving 8 dp of tint beside the text.
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(Color.Black.withAlphaPercent(8f))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        style = AppTheme.typography.caption.copy(color = InfoBannerTextColor),
    )
}

/** The heading of a group of the feed. */
@Composable
fun ModularTitleView(heading: String, modifier: Modifier) {
    Text(text = heading, modifier = modifier, style = AppTheme.typography.h5.copy(color = InfoBannerTextColor))
}

/** The card after a group's items that opens more of its kind. */
@Composable
fun ModularSeeMoreCardView(text: String, cornerRadius: Dp, modifier: Modifier, onMoreClick: () -> Unit) {
    // Clipping before background and clickable keeps both the tint and the press ripple inside the
    // rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(ErrorAccentColor.withAlphaPercent(15f))
            .clickable(onClick = onMoreClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, modifier = Modifier.padding(12.dp), style = AppTheme.typography.button.copy(color = ErrorAccentColor))
    }
}

/** A grey block that stands for a card while the feed loads. */
@Composable
fun LoadingPlaceholder(modifier: Modifier, cornerRadius: Float = 16f) {
    // cornerRadius is read as dp despite its Float type, so the default 16f gives 16 dp corners.
    Box(modifier.clip(RoundedCornerShape(cornerRadius.dp)).background(Color.Black.withAlphaPercent(8f)))
}
