package com.lanvora.headlines.v2.core.ui.resources

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest

/** An image loaded from [model] (a URL), drawn as it comes. */
@Composable
fun RemoteImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}

/** A painter of [imageUrl], showing [defaultDrawableResId] until it loads and if it fails; [isCacheImage] keeps it on disk. */
@Composable
fun rememberCachedImagePainter(
    imageUrl: String,
    contentScale: ContentScale,
    isCacheImage: Boolean,
    @DrawableRes defaultDrawableResId: Int,
): Painter {
    val policy = if (isCacheImage) CachePolicy.ENABLED else CachePolicy.DISABLED
    val placeholder = painterResource(defaultDrawableResId)
    return rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current).data(imageUrl).diskCachePolicy(policy).build(),
        placeholder = placeholder,
        error = placeholder,
        contentScale = contentScale,
    )
}
