/*
 * Holds the fixed colours of the disable-with-feedback page, with the radio-button colours nested
 * inside, so the whole page is styled from one value; every colour has a default, so the page uses
 * them as set here.
 */
package com.lanvora.headlines.v2.features.settings.viewmodel.disable

import androidx.compose.ui.graphics.Color
import com.lanvora.headlines.v2.core.ui.resources.DescriptionTextColor
import com.lanvora.headlines.v2.core.ui.resources.HighlightTextColor

/** Colours of the disable-with-feedback page. */
data class DisableScreenStyle(
    val backgroundColor: Color = Color.White,
    val titleTextColor: Color = Color(0xFF202124),
    val bodyTextColor: Color = DescriptionTextColor,
    val buttonColor: Color = Color(0xFFD93025),
    val buttonTextColor: Color = Color.White,
    val radioButtonsStyle: RadioButtonsStyle = RadioButtonsStyle(),
) {
    data class RadioButtonsStyle(
        val bodyTextColor: Color = Color(0xFF202124),
        val titleTextColor: Color = Color(0xFF202124),
        val subtitleTextColor: Color = DescriptionTextColor,
        val selectedColor: Color = HighlightTextColor,
    )
}

/**
 * Gives a new style with every default colour; no colour is overridden.
 */
fun disableScreenStyle(): DisableScreenStyle = DisableScreenStyle()
