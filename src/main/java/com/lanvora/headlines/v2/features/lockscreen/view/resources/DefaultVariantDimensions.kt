package com.lanvora.headlines.v2.features.lockscreen.view.resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** The category label beside an article's source on the default lock screen. */
val categoryColor: Color = Color(0xFFB0BEC5)
val categoryLetterSpacing = 1.sp
