package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The small and medium vertical cards and the pages of the medium cards' carousel. */
val CommonRes.smallCardCornerRadius: Dp get() = 12.dp

val CommonRes.mediumCardWidth: Dp get() = 180.dp
val CommonRes.mediumCardHeight: Dp get() = 260.dp
val CommonRes.mediumCardCornerRadius: Dp get() = 16.dp
val FontSize.mediumCardTitle get() = 16.sp
val Dimensions.cardTextTopPadding: Dp get() = small

/** A page of the medium card carousel: one card. */
fun CommonRes.pageWidth(): Dp = mediumCardWidth
