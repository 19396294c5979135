package com.lanvora.headlines.v2.features.lockscreen.carouselType.view.resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The carousel contents' sizes and colours. */
val doubleCardImageWidth: Dp = 160.dp
val doubleCardImageHeight: Dp = 160.dp
val primaryBackgroundColor = Color(0xFFFFFFFF)
val primaryTextColor = Color(0xFF101418)
val secondaryTextColor = Color(0xFF5F6368)

/** The custom banner's text column and its square image. */
val columnWidth: Dp = 180.dp
val customContentImageWidth: Dp = 96.dp
val customContentImageCornerSize: Dp = 12.dp
