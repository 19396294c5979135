/*
 * Holds the look of a tooltip: its width limit, background and message colours, arrow drawable and
 * end padding, corner shape, and whether a close button is shown.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.composables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.features.lockscreen.R

/**
 * With the default shape, the top-end corner is square (0.dp) and the other three corners are
 * rounded by 8.dp.
 */
data class CustomizeTopicsToolTipStyle(
    val maxWidth: Dp,
    val color: Color,
    val messageColor: Color = Color.White,
    val arrowRes: Int = R.drawable.lockscreen_tooltip_pointer_end,
    val arrowEndPadding: Dp = 0.dp,
    val cornerShape: RoundedCornerShape = RoundedCornerShape(8.dp, 0.dp, 8.dp, 8.dp),
    val showCloseButton: Boolean = false
)
