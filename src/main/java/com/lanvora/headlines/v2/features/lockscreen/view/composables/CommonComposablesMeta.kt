package com.lanvora.headlines.v2.features.lockscreen.view.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** The small meta line of the lock screen's items (a label such as "Ad"). */
@Composable
internal fun CommonComposablesMeta(modifier: Modifier, text: String, color: Color) {
    Text(text = text, modifier = modifier, color = color, fontSize = 11.sp)
}
