package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view

import androidx.compose.runtime.Composable
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.navigation.GroupedTopicsNavigation

/**
 * Picks the bottom sheet or full-screen variant; in bottom-sheet mode navigation, style and
 * showSaveButton are not passed on.
 */
@Composable
fun GroupedTopicsView(
    navigation: GroupedTopicsNavigation? = null,
    groupedTopicsType: GroupedTopicsType,
    showSaveButton: Boolean = true,
    style: SaveButtonStyle = SaveButtonStyle(),
    onSaved: (Set<String>, Boolean) -> Unit,
) {
    when (groupedTopicsType) {
        GroupedTopicsType.BOTTOM_SHEET -> {
            GroupedTopicsBottomSheet(onSaved = onSaved)
        }
        GroupedTopicsType.FULL_SCREEN -> {
            // Only the full-screen variant receives navigation, which may be null.
            GroupedTopicsFullScreen(
                navigation = navigation,
                style = style,
                showSaveButton = showSaveButton,
                onSaved = onSaved,
            )
        }
    }
}
