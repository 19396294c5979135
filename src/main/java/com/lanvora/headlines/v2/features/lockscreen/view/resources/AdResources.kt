package com.lanvora.headlines.v2.features.lockscreen.view.resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** An ad slot's frame once its ad failed: nothing shows. */
val HiddenAdBackgroundColor = Color.Transparent

/** The "Ad" label of an ad's badges. */
val AdLabelColor = Color(0xFFFFD54F)

val adCornerRadius = 12.dp

/** A medium rectangle (MPU) ad's size. */
val mpuWidth = 300.dp
val mpuHeight = 250.dp

/** A banner ad's size. */
val bannerWidth = 320.dp
val bannerHeight = 50.dp
