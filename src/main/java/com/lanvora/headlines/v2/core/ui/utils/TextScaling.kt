package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * This style with its sizes kept from growing past 1.3 times with the user's font scale, so the
 * fixed-size customization options still hold their text.
 */
@Composable
fun TextStyle.scaled(): TextStyle {
    val fontScale = LocalDensity.current.fontScale
    if (fontScale <= MAX_FONT_SCALE) return this
    fun TextUnit.capped(): TextUnit = if (isSpecified) (value * MAX_FONT_SCALE / fontScale).sp else this
    return copy(fontSize = fontSize.capped(), lineHeight = lineHeight.capped())
}

/** The same capped style, under the names the sheets call it by. */
@Composable
fun TextStyle.dimensStyle(): TextStyle = scaled()

@Composable
fun scaledTextStyle(style: TextStyle): TextStyle = style.scaled()

private const val MAX_FONT_SCALE = 1.3f
