package com.lanvora.headlines.v2.features.lockscreen.view.resources

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A block of the block lock screen. */
val blockItemWidth: Dp = 296.dp
val blockItemHeight: Dp = 300.dp
val blockItemCornerRadius: Dp = 24.dp

/** A card of the card lock screen's carousel. */
val modularCardWidth: Dp = 200.dp
val modularCardHeight: Dp = 260.dp
val modularCardCornerRadius: Dp = 16.dp

/** The width the unlock hint's label takes. */
val UnlockLabelFontWidth: Dp = 160.dp
