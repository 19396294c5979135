package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.ui.graphics.Color

/** The frame behind an ad slot while it loads or shows its ad. */
val ShownAdBackgroundColor = Color(0x33FFFFFF)

/** The ground of a slot's placeholder while its content loads. */
val placeholderBackground = Color(0xFF37474F)
