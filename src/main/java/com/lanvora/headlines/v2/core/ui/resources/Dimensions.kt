package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing and sizes of the shared composables (the code reads them as dimensions, dimens, spacing
 * and spaces; all are this one set).
 */
data class Dimensions(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val paddingSmall: Dp = 8.dp,
    val paddingMedium: Dp = 16.dp,
    val paddingLarge: Dp = 24.dp,
    val paddingExtraLarge: Dp = 32.dp,
    val paddingHorizontal: Dp = 24.dp,
    val paddingVertical: Dp = 12.dp,
    val contentPadding: Dp = 16.dp,
    val logoTitleGap: Dp = 8.dp,
    val backIconStartPadding: Dp = 16.dp,
    val borderWidth: Dp = 1.dp,
    val buttonHeight: Dp = 48.dp,
    val spacingSmall: Dp = 8.dp,
    val closeButtonPadding: Dp = 8.dp,
    val dialogCloseIconSize: Dp = 24.dp,
    val dialogLogoSize: Dp = 40.dp,
    val paddingStart: Dp = 24.dp,
    val paddingEnd: Dp = 16.dp,
    val iconStartPadding: Dp = 8.dp,
    val iconShape: Shape = CircleShape,
)
