package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radii of cards and toasts. */
data class Radius(val xlarge: Dp = 24.dp)

val radius = Radius()
