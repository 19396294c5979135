/*
 * Picks which grouped topics screen to show from the requested type and forwards the save result
 * callback to it.
 */
package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view

import androidx.compose.runtime.Composable
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.navigation.GroupedTopicsNavigation

/** How the grouped topics are shown. */
enum class GroupedTopicsType { BOTTOM_SHEET, FULL_SCREEN }

@Composable
fun GroupedTopicsView(
    navigation: GroupedTopicsNavigation? = null,
    groupedTopicsType: GroupedTopicsType,
    showSaveButton: Boolean = true,
    style: SaveButtonStyle = SaveButtonStyle(),
    onSaved: (isSuccess: Boolean, message: String) -> Unit,
) {
    when (groupedTopicsType) {
        GroupedTopicsType.BOTTOM_SHEET -> {
            // Only onSaved reaches the bottom sheet, so navigation, style and showSaveButton have
            // no effect in this mode.
            GroupedTopicsBottomSheet(onSaved = onSaved)
        }
        GroupedTopicsType.FULL_SCREEN -> {
            // showSaveButton is passed on as shouldBeEnabled.
            GroupedTopicsFullScreen(
                navigation = navigation,
                style = style,
                shouldBeEnabled = showSaveButton,
                onSaved = onSaved,
            )
        }
    }
}
