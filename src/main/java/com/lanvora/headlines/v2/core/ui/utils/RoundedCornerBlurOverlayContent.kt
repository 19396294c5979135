/*
 * Draws a fixed-size padded box that, once imageState holds a bitmap, shows that bitmap blurred
 * and clipped to a top-left-rounded shape, with a tinted rounded box stacked on top that hosts the
 * caller's content. The constructor captures every layout value, and invoke() emits the UI
 * whenever it is called from composition. overlayWidth and overlayHeight are pixel counts,
 * converted to Dp through measureScope's density, so the clipped blur layer and the tinted layer
 * get the same size. While imageState holds null, the outer box is laid out but stays empty and
 * content is not composed.
 */
package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Dp

internal class RoundedCornerBlurOverlayContent(
    private val modifier: Modifier,
    private val padding: Dp,
    private val width: Dp,
    private val height: Dp,
    private val imageState: MutableState<ImageBitmap?>,
    private val measureScope: SubcomposeMeasureScope,
    private val overlayWidth: Int,
    private val overlayHeight: Int,
    private val cornerRadius: Dp,
    private val blurRadius: Dp,
    private val overlayColor: Color,
    private val contentScale: ContentScale,
    private val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Padding comes before width and height in the chain, so width and height size the area
        // inside the padding, and the padding adds to it on every side.
        Box(
            modifier = modifier
                .padding(padding)
                .width(width)
                .height(height)
        ) {
            // The state value is read during composition, so switching it between null and a
            // bitmap recomposes this block and adds or removes both layers.
            imageState.value?.let {
                // Both child boxes sit in the same Box at its top-start corner, so the tinted
                // layer lies exactly over the clipped blur layer. The clip limits the blurred
                // image to the overlay size.
                Box(
                    modifier = Modifier
                        .clip(
                            TopLeftRoundedRectShape(
                                width = with(measureScope) { overlayWidth.toDp() },
                                height = with(measureScope) { overlayHeight.toDp() },
                                cornerRadius = cornerRadius
                            )
                        )
                        .blur(blurRadius),
                ) {
                    // The offset moves the image left by half the padding and up by the full
                    // padding; with padding 16.dp that is x = -8.dp and y = -16.dp.
                    Image(
                        bitmap = it,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .offset(x = -padding / 2, y = -padding),
                        contentScale = contentScale
                    )
                }

                // Tinted layer over the blurred image that hosts the content
                Box(
                    modifier = Modifier
                        .size(
                            width = with(measureScope) { overlayWidth.toDp() },
                            height = with(measureScope) { overlayHeight.toDp() }
                        )
                        .background(
                            color = overlayColor,
                            shape = RoundedCornerShape(cornerRadius)
                        ),
                    content = { content() }
                )
            }
        }
    }
}
