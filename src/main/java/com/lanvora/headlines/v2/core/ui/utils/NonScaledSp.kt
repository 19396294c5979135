package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/** [style] with its sizes kept as given whatever the user's font scale, for text in fixed-size shapes. */
@Composable
fun withNonScaledSp(style: TextStyle): TextStyle {
    val fontScale = LocalDensity.current.fontScale
    fun TextUnit.unscaled(): TextUnit = if (isSpecified) (value / fontScale).sp else this
    return style.copy(fontSize = style.fontSize.unscaled(), lineHeight = style.lineHeight.unscaled())
}
