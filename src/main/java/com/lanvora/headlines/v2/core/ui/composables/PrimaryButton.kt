/*
 * Wraps the Material 3 button around a single text label, taking the normal and disabled colours
 * and the corner radius from the caller rather than from a theme.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A filled button with its text; the disabled colours apply while [enabled] is false. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    backGroundColor: Color,
    disabledBackgroundColor: Color,
    disabledTextColor: Color,
    shapeSize: Dp,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // enabled picks which pair of colours the button uses and, when false, keeps onClick from
    // firing; shapeSize is the radius of every corner.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(shapeSize),
        colors = ButtonDefaults.buttonColors(
            containerColor = backGroundColor,
            contentColor = textColor,
            disabledContainerColor = disabledBackgroundColor,
            disabledContentColor = disabledTextColor,
        ),
    ) {
        Text(text)
    }
}
