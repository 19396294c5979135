/*
 * Shows a clip's placeholder image only while isActive is true. It picks one of three paths: a
 * flat gray box in preview tooling, a bitmap already in the image loader's memory cache, or an
 * asynchronous Coil load decoded at about 150 pixels. The cache lookup is remembered per URL, so
 * it reruns only when placeholderUrl changes. onImageLoaded fires once a picture is shown from
 * cache, when a load succeeds and also when a load fails. onImageLoadStarted fires when an
 * asynchronous load begins.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil.compose.LocalImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.memory.MemoryCache
import coil.request.ImageRequest
import com.torsano.ui.common.conditional

@Composable
fun ClipPlayCard(
    placeholderUrl: String,
    isActive: Boolean,
    isCover: Boolean = false,
    modifier: Modifier = Modifier.fillMaxSize().conditional(!isCover) {
        border(ClipCardDimens.borderWidth, Color.Gray, RoundedCornerShape(ClipCardDimens.cornerRadius))
    },
    onImageLoaded: (() -> Unit) = {},
    onImageLoadStarted: (() -> Unit) = {}
) {
    val context = LocalContext.current
    val imageLoader = LocalImageLoader.current

    // Reuse a bitmap already held in the memory cache, falling back to any cache key with the same URL
    val cachedBitmap = remember(placeholderUrl) {
        // The exact key is tried first. On a miss, the first cached key whose string matches the
        // URL is used, so entries stored with extras are still found.
        imageLoader.memoryCache?.get(MemoryCache.Key(placeholderUrl))?.bitmap
            ?: imageLoader.memoryCache?.keys?.firstOrNull { it.key == placeholderUrl }
                ?.let { imageLoader.memoryCache?.get(it)?.bitmap }
    }

    if (isActive) {
        when {
            LocalInspectionMode.current -> {
                    Box(
                        modifier = modifier
                            .background(Color.Gray)
                    )
                }
            cachedBitmap != null -> {
                    val contentScale = if (isCover) ContentScale.Crop else ContentScale.Fit
                    Image(
                        bitmap = cachedBitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = modifier,
                        contentScale = contentScale
                    )
                    // Keyed on Unit, so the callback runs once while this branch stays composed,
                    // not on every recomposition.
                    LaunchedEffect(Unit) { onImageLoaded() }
                }
            else -> {
                // Cover cards crop to fill the area, while other cards fit inside it.
                val imageRequest = ImageRequest.Builder(context)
                    .data(placeholderUrl)
                        .size(150)
                    .build()
                val contentScale = if (isCover) ContentScale.Crop else ContentScale.Fit

                // The loading and error slots are null, so nothing is drawn until success. A
                // failed load still calls onImageLoaded.
                SubcomposeAsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = modifier,
                    loading = null,
                    success = { state -> 
                        SubcomposeAsyncImageContent()
                    },
                    error = null,
                    onLoading = {
                        onImageLoadStarted()
                    },
                    onSuccess = {
                        onImageLoaded()
                    },
                    onError = {
                        onImageLoaded()
                    },
                    contentScale = contentScale
                )
            }
        }
    }
}
