package com.lanvora.headlines.v2.features.lockscreen.view.resources

import androidx.compose.ui.unit.dp

/** The width of an option on the shortcuts sheet. */
val shortcutOptionWidth = 96.dp

/** The widgets sheet's grid width and the size of one widget option. */
val widgetBottomSheetHeight = 360.dp
val widgetBottomSheetItemWidth = 76.dp
val widgetBottomSheetItemHeight = 118.dp
