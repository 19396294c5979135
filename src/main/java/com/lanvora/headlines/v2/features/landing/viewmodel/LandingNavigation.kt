package com.lanvora.headlines.v2.features.landing.viewmodel

/** Where the landing screen leads. */
interface LandingNavigation {
    fun navigateToLockscreen()

    fun navigateToLandingFromRoute()

    fun navigateToTopics()

    fun navigateToSettingsShowNavBar()
}
