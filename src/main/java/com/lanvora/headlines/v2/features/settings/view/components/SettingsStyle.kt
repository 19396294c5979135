/*
 * Holds the colours and text styles of the settings screens and lays out their sections. The row
 * colours and the arrow and divider flags are private and read through accessor functions, while
 * the header and section colours are public. SettingsSectionAndItemTypes draws each section's
 * title followed by a SettingsItemRow for each of its items. A row click sends that item's own
 * SettingsAction to onAction.
 */
package com.lanvora.headlines.v2.features.settings.view.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.DescriptionTextColor
import com.lanvora.headlines.v2.core.ui.resources.HighlightTextColor
import com.lanvora.headlines.v2.features.settings.model.models.SettingsSection
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsAction

/** Colours and text styles of the settings screens. */
data class SettingsStyle(
    val backgroundColor: Color = Color.White,
    val headerTextColor: Color = Color(0xFF202124),
    val sectionTitleColor: Color = HighlightTextColor,
    private val rowTextColor: Color = Color(0xFF202124),
    private val rowArrowColor: Color = DescriptionTextColor,
    private val arrow: Boolean = true,
    private val divider: Boolean = true,
) {
    /**
     * A new TextStyle is built on each call: 16 sp in medium weight.
     */
    fun titleStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)

    /**
     * Subtitles use 13 sp in the default weight.
     */
    fun subtitleStyle(): TextStyle = TextStyle(fontSize = 13.sp)

    fun textColor(): Color = rowTextColor

    /**
     * Arrows and dividers are both shown by default.
     */
    fun showArrow(): Boolean = arrow

    fun arrowColor(): Color = rowArrowColor

    fun showDivider(): Boolean = divider
}

/** Each section's title above its rows; a click sends the row's action. */
@Composable
fun SettingsSectionAndItemTypes(
    types: List<SettingsSection>,
    style: SettingsStyle,
    onAction: (SettingsAction) -> Unit,
) {
    Column {
        // Sections are drawn in list order; an empty list draws an empty column.
        types.forEach { section ->
            Text(
                text = section.title,
                color = style.sectionTitleColor,
                style = AppTheme.typography.label,
                modifier = Modifier.padding(start = AppTheme.dimensions.paddingStart, top = AppTheme.dimensions.paddingMedium),
            )
            // Each row's click lambda captures its own item, so a click sends exactly that row's
            // action.
            section.items.forEach { item ->
                SettingsItemRow(
                    title = item.title,
                    subtitle = item.subtitle,
                    style = style,
                    testTag = item.testTag,
                    onClick = { onAction(item.action) },
                )
            }
        }
    }
}
