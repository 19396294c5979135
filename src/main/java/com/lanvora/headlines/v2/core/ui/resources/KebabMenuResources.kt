package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** Sizes shared by the lock screen's menus. */
object DefaultDimensions {
    val textHeight = 16.dp
}

val defaultDimensions: DefaultDimensions = DefaultDimensions

/** An icon from [image] (a drawable id or an image url), faded in when [crossfade]. */
@Composable
fun IconImage(modifier: Modifier, image: Any?, contentDescription: String?, crossfade: Boolean = false) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(image).crossfade(crossfade).build(),
        contentDescription = contentDescription,
        modifier = modifier,
    )
}
