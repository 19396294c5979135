package com.lanvora.headlines.v2.core.ui.resources

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/** The colour under a card's image while it loads or when it has none. */
val CardPlaceholderColor = Color(0xFF3C4043)

/** A card title's colour over its darkened image. */
val CardTitleColor = Color.White

/** The image at [imageUrl], [placeholderRes] shown while it loads and when it fails. */
@Composable
fun RemoteImage(
    modifier: Modifier,
    imageUrl: String?,
    contentDescription: String?,
    @DrawableRes placeholderRes: Int,
    contentScale: ContentScale,
) {
    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = painterResource(placeholderRes),
        error = painterResource(placeholderRes),
        contentScale = contentScale,
    )
}
