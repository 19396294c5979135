/*
 * Holds the chip and button style types and the composables that draw with them: ChipsGroup lays
 * out one FilterChip per item in a wrapping FlowRow, and StyledButton draws a pill-shaped button
 * from ButtonStatesStyles. Selection is not kept here; each chip shows its item's isSelected, and
 * a tap only reports the item, so the caller must pass a new list for a chip to change.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.lanvora.headlines.v2.core.ui.resources.AppTheme

/** A chip's colours when not chosen and when chosen. */
data class ChipStatesStyles(val unselected: ChipStyle, val selected: ChipStyle) {
    /**
     * A null border draws the chip without one.
     */
    data class ChipStyle(val containerColor: Color, val contentColor: Color, val border: BorderStroke? = null)
}

/** What a chip of [ChipsGroup] shows: its label, and whether it is chosen. */
interface ChipItem {
    val label: String
    val isSelected: Boolean
}

/** The items as chips that wrap onto as many rows as they need; a tap hands the item to [onChipClick]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T : ChipItem> ChipsGroup(items: List<T>, styles: ChipStatesStyles, onChipClick: (T) -> Unit) {
    FlowRow(
        Modifier.padding(horizontal = AppTheme.dimensions.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small),
    ) {
        // Items are drawn in list order, and duplicate items each get their own chip.
        items.forEach { item ->
            val style = if (item.isSelected) styles.selected else styles.unselected
            // Both states' colours go to filterChipColors, so the chip picks them itself from
            // selected; only the border is chosen here, from the style picked above.
            FilterChip(
                selected = item.isSelected,
                onClick = { onChipClick(item) },
                label = { Text(item.label) },
                shape = CircleShape,
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = styles.unselected.containerColor,
                    labelColor = styles.unselected.contentColor,
                    selectedContainerColor = styles.selected.containerColor,
                    selectedLabelColor = styles.selected.contentColor,
                ),
                border = style.border,
            )
        }
    }
}

/** A rounded button in the enabled or disabled colours of [styles]. */
@Composable
fun StyledButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean,
    styles: ButtonStatesStyles,
    testTag: String,
    onClick: () -> Unit,
) {
    // Both colour pairs go to the Button, which applies the disabled pair whenever enabled is
    // false.
    Button(
        onClick = onClick,
        modifier = modifier.testTag(testTag),
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = styles.enabledColors.containerColor,
            contentColor = styles.enabledColors.contentColor,
            disabledContainerColor = styles.disabledColors.containerColor,
            disabledContentColor = styles.disabledColors.contentColor,
        ),
    ) {
        // No colour is set on the label, so it takes the content colour the Button provides for
        // its current state.
        Text(text, fontWeight = styles.fontWeight)
    }
}
