package com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.navigation

import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsNavigationEvent
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsScreenState

/** Where the customize-content (ungrouped topics) screen leads (AppNavigator implements it). */
interface UngroupedTopicsNavigation {
    fun navigate(event: UngroupedTopicsNavigationEvent, state: UngroupedTopicsScreenState)
}
