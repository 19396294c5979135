package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Colours of a full-width action button: its background brush and the button colours when
 * disabled and enabled.
 */
data class ButtonStatesStyles(
    val backgroundColor: Brush,
    val fontWeight: FontWeight,
    val disabledColors: ButtonStyle,
    val enabledColors: ButtonStyle,
) {
    data class ButtonStyle(
        val containerColor: Color,
        val contentColor: Color,
    )
}
