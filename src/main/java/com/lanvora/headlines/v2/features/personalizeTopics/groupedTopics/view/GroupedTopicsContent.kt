/*
 * Compose pieces for the grouped topics screen. GroupedTopicsContent draws one category as a
 * titled, horizontally scrolling row of filter chips. Each chip keeps its own on/off state and
 * reports each toggle through the select or deselect callback. Two helpers write into caller-owned
 * state: one resets the working selection to the saved one, and one enables scrolling once a saved
 * selection exists.
 */
package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.utils.model.TopicModel

/** One category: its title over a row of topic chips, each toggled on and off. */
@Composable
fun GroupedTopicsContent(
    title: String,
    scrollEnabled: Boolean,
    topics: List<TopicModel>,
    onTopicSelected: (String) -> Unit,
    onTopicDeselected: (String) -> Unit,
) {
    // Full width, with a small themed gap above and below each category.
    Column(Modifier.fillMaxWidth().padding(vertical = AppTheme.dimensions.small)) {
        Text(title, style = AppTheme.typography.h5)
        // When scrollEnabled is false the row cannot be scrolled, so chips beyond its width stay
        // out of reach.
        Row(
            Modifier.horizontalScroll(rememberScrollState(), enabled = scrollEnabled),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.small),
        ) {
            // Each chip's state is remembered keyed by its TopicModel, so a new model with a
            // different isSelected resets the chip.
            topics.forEach { topic ->
                var selected by remember(topic) { mutableStateOf(topic.isSelected) }
                // The chip flips first and then reports the new state: a chip that was off calls
                // onTopicSelected(topic.id).
                FilterChip(
                    selected = selected,
                    onClick = {
                        selected = !selected
                        if (selected) onTopicSelected(topic.id) else onTopicDeselected(topic.id)
                    },
                    label = { Text(topic.name) },
                )
            }
        }
    }
}

/** Brings the working selection back in line with the saved one. */
suspend fun GroupedTopicsFullScreenContentEffect(chosenTopicsState: MutableState<Set<String>>, selectedTopicIds: Set<String>) {
    // Replaces the whole working set, discarding any toggles not yet saved.
    chosenTopicsState.value = selectedTopicIds
}

/** Scrolling the topics is on once a saved selection is there to show. */
suspend fun ValidateSelection(scrollEnabled: MutableState<Boolean>, selectedTopicIds: Set<String>) {
    // An empty saved selection turns scrolling off; any saved topic turns it on.
    scrollEnabled.value = selectedTopicIds.isNotEmpty()
}
