package com.lanvora.headlines.v2.features.lockscreen.view.resources

import androidx.compose.ui.unit.dp

/** A medium rectangle (MPU) slot's size. */
val mpuWidth = 300.dp
val mpuHeight = 250.dp

/** A banner slot's size. */
val bannerWidth = 320.dp
val bannerHeight = 50.dp
