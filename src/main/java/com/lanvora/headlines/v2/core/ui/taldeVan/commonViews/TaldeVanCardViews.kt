/*
 * Pieces of a full-bleed article card. There is a cropped background image under a gradient that
 * darkens towards the bottom, an uppercased topic line and a white title of at most three lines.
 * The image URL comes from the item variant's details model.
 */
package com.lanvora.headlines.v2.core.ui.taldeVan.commonViews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.ImageView
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.toDetailsModel

/**
 * The article's image filling a card of [size] pixels, darkened towards the bottom so that the
 * white text over it reads.
 */
@Composable
fun TaldeVanBackgroundImage(size: IntSize, model: TaldeVanItemModel.BackendItemModel, isChannelFollowed: Boolean) {
    // A missing details model or image URL becomes an empty string rather than null.
    val imageUrl = model.itemModel.variant.toDetailsModel()?.imageUrl.orEmpty()
    Box(Modifier.fillMaxSize()) {
        // Crop fills the whole card and trims whichever side overflows, leaving no empty bars.
        ImageView(Modifier.fillMaxSize(), imageUrl, null, R.drawable.image_fail_placeholder, ContentScale.Crop)
        // Drawn after the image, so the gradient lies on top, from clear at the top to 70% black
        // at the bottom.
        Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f)))))
    }
}

/** The topic over a card's title. */
@Composable
fun TaldeVanTextTopic(topic: String) {
    // Uppercased here, so callers may pass the topic in any case.
    Text(text = topic.uppercase(), style = AppTheme.typography.caption.copy(color = Color.White, fontWeight = FontWeight.Bold))
}

/** A card's title in white, at most three lines. */
@Composable
fun TaldeVanCardTitle(title: String, modifier: Modifier, textSize: TextUnit, lineHeight: TextUnit, letterSpacing: TextUnit) {
    // Size, line height and letter spacing come from the caller, while white, semibold and the
    // three-line ellipsis are fixed.
    Text(
        text = title,
        modifier = modifier,
        style = AppTheme.typography.body.copy(
            color = Color.White,
            fontSize = textSize,
            lineHeight = lineHeight,
            letterSpacing = letterSpacing,
            fontWeight = FontWeight.SemiBold,
        ),
        maxLines = 3,
        overflow = TextOverflow.Ellipsis,
    )
}
