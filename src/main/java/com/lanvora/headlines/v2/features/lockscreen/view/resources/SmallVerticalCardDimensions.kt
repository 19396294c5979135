package com.lanvora.headlines.v2.features.lockscreen.view.resources

import androidx.compose.ui.unit.Dp

/** The card lock screen's small vertical card: the carousel's card size. */
val SmallVerticalCardWidth: Dp = modularCardWidth
val SmallVerticalCardHeight: Dp = modularCardHeight
val SmallVerticalCardCornerRadius: Dp = modularCardCornerRadius
