package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.ui.graphics.Color

/** The call-to-action labels on the default lock screen. */
val ctaTextColor: Color = Color.White

/** The lighter band that sweeps over a loading placeholder. */
val placeholderHighlight: Color = Color(0xFF607D8B)
