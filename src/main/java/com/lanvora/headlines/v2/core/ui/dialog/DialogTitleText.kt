/*
 * Shows a dialog title across the full width, so textAlign places the text within the card rather
 * than within its own bounds.
 */
package com.lanvora.headlines.v2.core.ui.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * The title line of a dialog.
 */
@Composable
fun dialogTitleText(
    title: String,
    textStyle: TextStyle,
    textAlign: TextAlign,
) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        style = textStyle,
        textAlign = textAlign,
    )
}
