package com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.navigation

/** Where the grouped topics screen leads (AppNavigator implements it). */
interface GroupedTopicsNavigation {
    fun goBack()
}
