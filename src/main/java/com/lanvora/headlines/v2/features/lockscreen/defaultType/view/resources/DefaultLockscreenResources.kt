/*
 * Fixed sizes, colours and corner radii for the default lock screen, kept as top-level constants
 * that every reader shares.
 */
package com.lanvora.headlines.v2.features.lockscreen.defaultType.view.resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The default lock screen's clock and date sizes. */
data class LockScreenTextSizes(val timeTextSize: TextUnit, val dateTextSize: TextUnit)

/**
 * One shared instance: 64sp for the clock and 18sp for the date. Both are sp, so they scale with
 * the user's font size setting.
 */
val lockScreenTextSizes = LockScreenTextSizes(timeTextSize = 64.sp, dateTextSize = 18.sp)

val moreNewsButtonBackground: Color = Color(0xFF1E88E5)
val moreNewsButtonCompactWidth: Dp = 120.dp
val moreNewsButtonMinWidth: Dp = 160.dp
val cornerRadius: Dp = 8.dp
val mpuCornerRadius: Dp = 12.dp
val mpuTitleColor: Color = Color.White
