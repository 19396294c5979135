/*
 * Groups the text styles and spacing offsets used to lay out the lockscreen time and date.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class TimeAndDateConfigurableStyle(
    val timeTextStyle: TextStyle,
    val dateTextStyle: TextStyle,
    val timeYOffset: Dp,
    val dateTopPadding: Dp,
)
