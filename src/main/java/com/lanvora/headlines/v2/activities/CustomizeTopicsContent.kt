/*
 * Composable destination wrapper that shows the customize-content screen, styled from the
 * activity's view state, with the system navigation bar visible.
 */
package com.lanvora.headlines.v2.activities

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.model.UngroupedTopicsStyle
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.customizeContentScreen
import com.lanvora.headlines.v2.navigation.AppNavigator

/** The customize-content destination of the nav graph. */
class CustomizeTopicsContent(val navigator: AppNavigator, val state: State<*>, val activity: MainActivity) {
    @Composable
    fun invoke(acs: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // A null value falls back to the light style. A non-null value of another type makes the
        // cast throw ClassCastException.
        val style = (state.value as MainActivityViewState?)?.ungroupedTopicsStyle ?: UngroupedTopicsStyle.LIGHT_STYLE
        customizeContentScreen(ungroupedTopicsNavigation = navigator, screenStyle = style)
        activity.setSystemNavBarHidden(false)
    }
}
