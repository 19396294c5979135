package com.lanvora.headlines.v2.features.lockscreen.navigation

/** Where the lock screen leads once it is left for the app. */
interface LockScreenNavigation {
    fun openApp()

    fun openLandingScreen()
}
