package com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant.resources

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The title line of a block's header. */
val headerTitleHeight: Dp = 24.dp
