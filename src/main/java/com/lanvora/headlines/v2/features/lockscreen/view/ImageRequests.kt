package com.lanvora.headlines.v2.features.lockscreen.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import com.lanvora.headlines.v2.core.utils.model.Size

/** The image request of [url], cross-fading in; sized to [size] when it is known. */
@Composable
fun rememberImageRequest(url: String, size: Size? = null): ImageRequest {
    val context = LocalContext.current
    return remember(url, size) {
        ImageRequest.Builder(context)
            .data(url)
            .crossfade(true)
            .apply { size?.let { size(it.width, it.height) } }
            .build()
    }
}

/** The image request of [url], as the widgets' icons are loaded. */
@Composable
fun buildImageRequest(url: String): ImageRequest = rememberImageRequest(url)
