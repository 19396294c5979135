/*
 * Provides a drawable-resource image and a background helper for icons. ResourceImage's defaults
 * match Image's own, so it changes only how the painter is obtained. iconBackground paints behind
 * the content without clipping it.
 */
package com.lanvora.headlines.v2.core.ui.resources

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * An image drawn from a drawable resource.
 */
@Composable
fun ResourceImage(
    @DrawableRes id: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
) {
    // painterResource turns the id into a painter for a bitmap or vector drawable; alpha and
    // colorFilter change only how it is drawn, not its size.
    Image(
        painter = painterResource(id),
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}

/**
 * A round (or [shape]d) background behind an icon.
 */
fun Modifier.iconBackground(shape: Shape, color: Color): Modifier = this.background(color, shape)
