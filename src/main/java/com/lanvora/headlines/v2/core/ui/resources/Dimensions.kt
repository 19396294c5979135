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
    val paddingXSmall: Dp = 4.dp,
    val paddingSmall: Dp = 8.dp,
    val paddingMedium: Dp = 16.dp,
    val paddingLarge: Dp = 24.dp,
    val paddingExtraLarge: Dp = 32.dp,
    val paddingHorizontal: Dp = 24.dp,
    val paddingVertical: Dp = 12.dp,
    val contentPadding: Dp = 16.dp,
    val minSize: Dp = 4.dp,
    val smallSpace: Dp = 8.dp,
    val itemSpace: Dp = 12.dp,
    val mediumSpace: Dp = 16.dp,
    val logoTitleGap: Dp = 8.dp,
    val backIconStartPadding: Dp = 16.dp,
    val borderWidth: Dp = 1.dp,
    val buttonHeight: Dp = 48.dp,
    val buttonCornerRadius: Dp = 24.dp,
    val buttonElevation: Dp = 2.dp,
    val bottomButtonSize: Dp = 48.dp,
    val bottomButtonIconSize: Dp = 24.dp,
    val headerHeight: Dp = 32.dp,
    val spacingSmall: Dp = 8.dp,
    val closeButtonPadding: Dp = 8.dp,
    val dialogCloseIconSize: Dp = 24.dp,
    val dialogLogoSize: Dp = 40.dp,
    val paddingStart: Dp = 24.dp,
    val paddingEnd: Dp = 16.dp,
    val iconStartPadding: Dp = 8.dp,
    val iconShape: Shape = CircleShape,
)

/** The border of the lock screen's cards and blocks. */
val cardBorderWidth: Dp = 1.dp
