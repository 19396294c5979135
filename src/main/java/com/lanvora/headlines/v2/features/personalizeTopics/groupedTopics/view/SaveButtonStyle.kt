/*
 * Immutable colors, sizes and disabled alpha for the save button, where height and bottomPadding
 * default to null and the background defaults to Color.Unspecified.
 */
package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.lanvora.headlines.v2.core.ui.resources.buttonContentColor

data class SaveButtonStyle(
    val backgroundColor: Color = Color.Unspecified,
    val contentColor: Color = buttonContentColor,
    val height: Dp? = null,
    val bottomPadding: Dp? = null,
    val disabledAlpha: Float = 0.4f
)
