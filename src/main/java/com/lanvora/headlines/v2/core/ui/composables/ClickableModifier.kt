package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Returns a [Modifier] with a clickable modifier
 * so that the affected UI component is clickable
 * with a deactivated indication.
 *
 * @param variant 0 enables the clickable explicitly, any other value keeps its default.
 * @param onClick The listener of the clicking action.
 */
class ClickableModifier(val variant: Int, val onClick: () -> Unit) {

    /**
     * The interaction source is remembered so it stays the same across recompositions; the
     * indication is null, so clicks show no ripple.
     */
    @Composable fun of(modifier: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        // Both branches produce a clickable with no indication; only variant 0 passes enabled
        // explicitly.
        return when (variant) {
            0 -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                onClick = onClick,
            )

            else -> modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
        }
    }
}
