/*
 * Wraps a Material 3 Button, fixing its height and using one colour pair for both the container
 * and the label.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A filled button of [btnColor] and [height] showing [text] in [textColor]; a tap calls [onBtnClick]. */
@Composable
fun ActionButton(
    modifier: Modifier,
    text: String,
    btnColor: Color,
    textColor: Color,
    height: Dp,
    onBtnClick: () -> Unit,
) {
    Button(
        onClick = onBtnClick,
        modifier = modifier.height(height),
        colors = ButtonDefaults.buttonColors(containerColor = btnColor, contentColor = textColor),
    ) {
        // Passing textColor directly overrides the content colour the Button supplies to its
        // children.
        Text(text = text, color = textColor)
    }
}
