/*
 * Holds the notifications sheet's fixed spacings, its accent and secondary text colours, and a
 * helper that passes an opacity given in per cent on to withAlpha.
 */
package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The notifications sheet's spacings. */
object AppDimensions {
    val spacingSmall = 4.dp
    val spacingMedium = 8.dp
    val spacingLarge = 12.dp
    val spacingXLarge = 24.dp
    val spacingXXLarge = 16.dp
}

/**
 * The same singleton object under a lower-case name.
 */
val appDimensions: AppDimensions = AppDimensions

val accentColor = Color(0xFF5B4FE9)
val secondaryTextColor = Color(0xFFBDC1C6)

/** [color] at [percent] per cent opacity. */
fun withAlphaPercent(color: Color, percent: Float): Color = color.withAlpha(percent)
