/*
 * Groups the colours, text style and spacing of a snackbar layout into one immutable value.
 * Defaults come from the app's shared resources, so callers override only the fields that differ,
 * for example through copy.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lanvora.headlines.v2.core.ui.resources.Dimensions
import com.lanvora.headlines.v2.core.ui.resources.SnackBarBackground
import com.lanvora.headlines.v2.core.ui.resources.Typography

data class SnackBarLayoutStyle(
    val backgroundColor: Color = SnackBarBackground,
    val textColor: Color = Color.White,
    val textStyle: TextStyle = Typography.C(),
    val cardHorizontalPadding: Dp = Dimensions().cardPadding(),
    val cardVerticalPadding: Dp = Dimensions().smallPadding(),
    val textHorizontalPadding: Dp = Dimensions().textPadding(),
    val textVerticalPadding: Dp = 14.dp,
    val roundedCornerSize: Dp = Dimensions().smallPadding()
)
