/*
 * Two plain text composables for cards. One is a title whose size, weight, spacing, colour and
 * line limit all come from the caller. The other is a publisher name in small, slightly
 * translucent white on one line. Both end overflowing text with an ellipsis.
 */
package com.lanvora.headlines.v2.core.ui.taldeVan.commonViews

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A card's title, cut to [maxLines] with an ellipsis. */
@Composable
fun ContentTitle(
    text: String,
    modifier: Modifier,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    lineHeight: TextUnit,
    letterSpacing: TextUnit,
    maxLines: Int,
    color: Color,
) {
    // No style is passed, so anything not given here falls back to the surrounding LocalTextStyle.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        lineHeight = lineHeight,
        letterSpacing = letterSpacing,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A card's publisher name, on one line. */
@Composable
fun PublisherLabel(name: String) {
    Text(text = name, color = Color.White.copy(alpha = 0.8f), fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
