package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.ui.graphics.Color

/** The lock screen's background gradient ends. */
val LockScreenBackgroundColor = Color(0xFFDCE6F2)

/** The customize-topics tooltip's background where the material theme's colours are not used. */
val CustomizeTopicsToolTipColor = Color(0xFF1F3A5F)

/** The lock screen's round buttons. */
val LockscreenButtonBackground = Color(0x33FFFFFF)
