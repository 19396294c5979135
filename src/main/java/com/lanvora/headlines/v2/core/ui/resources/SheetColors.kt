package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.ui.graphics.Color

/** The background of the light bottom sheets. */
fun sheetBackground(): Color = Color(0xFFF5F5F5)

/** Text over a dark button of a light sheet. */
fun titleTextColor(): Color = Color.White

/** The lighter text under a sheet's title. */
fun secondaryTextColor(): Color = Color(0xFF5F6368)

/** [color] at [alphaPercent] per cent opacity. */
fun colorWithAlpha(color: Color, alphaPercent: Float): Color = color.copy(alpha = alphaPercent / 100f)
