package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel

/** Where the modular lock screens lead. */
interface ModularLockscreenNavigation {
    fun isOnLockscreen(): Boolean

    fun navigateToCustomizeContent()

    fun navigateToCustomizeContentFromLockscreen()

    fun navigateToCustomizeContentWithSource(fromLockscreen: Boolean)

    fun popToStartDestination()

    fun openNotificationSettings()
}
