package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** [dp] in pixels of the current density. */
@Composable
fun dpToPx(dp: Dp): Float = dp.dpToPx()
