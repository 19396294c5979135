/*
 * Draws an image fetched from a URL with Coil. One drawable resource is shown while the request
 * runs and again if it fails, and the image can crossfade in when it arrives.
 */
package com.lanvora.headlines.v2.core.ui.resources

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** An image loaded from [url], showing [placeholder] until it loads and if it fails. */
@Composable
fun UrlImage(
    modifier: Modifier,
    url: String,
    contentDescription: String?,
    @DrawableRes placeholder: Int,
    crossfade: Boolean,
) {
    // The same resource serves as both the placeholder and the error painter, so a failed load
    // looks like one still loading.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(url).crossfade(crossfade).build(),
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = painterResource(placeholder),
        error = painterResource(placeholder),
    )
}
