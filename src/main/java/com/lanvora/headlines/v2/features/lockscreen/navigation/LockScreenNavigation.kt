package com.lanvora.headlines.v2.features.lockscreen.navigation

/** Where the lock screen leads once it is left for the app. */
interface LockScreenNavigation {
    fun openApp()

    fun openLandingScreen()

    fun openCustomizeTopics()

    fun openNotifications()

    /** Opens the settings screen of [action]; [onOpened] is told whether it started. */
    fun openSettings(action: String, onOpened: (Boolean) -> Unit)

    fun openDefaultSettings()

    fun launchShortcut(shortcut: String)

    fun navigateToInAppUpdate()
}
