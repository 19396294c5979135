package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel

import android.app.Activity
import com.lanvora.headlines.v2.core.utils.model.WebViewData

/** Where the modular lock screens lead. */
interface ModularLockscreenNavigation {
    fun isOnLockscreen(): Boolean

    fun navigateToCustomizeContent()

    fun navigateToCustomizeContentFromLockscreen()

    fun navigateToCustomizeContentWithSource(fromLockscreen: Boolean)

    fun popToStartDestination()

    fun openNotificationSettings()

    /** The device was unlocked from the lock screen: close it. */
    fun onUnlocked(activity: Activity)

    fun openSettings(brightnessLevel: String, wifiState: String?)

    fun openDeeplink(deeplink: String, closeLockscreen: Boolean)

    fun openNotifications()

    fun openLink(url: String)

    /** Opens an item's page in the web view with what the item gives (AppNavigator.LOCKSCREEN_SOURCE as its source). */
    fun navigateToWebView(webViewData: WebViewData)

    fun navigateToCategoryPage(categoryTitle: String, categoryId: String)

    /** Starts the app or the action of the lock screen's [shortcut]. */
    fun launchShortcut(shortcut: String)

    fun openStoryteller(collectionId: String, firstVideoId: String?, showBottomNavBar: Boolean, id: Int, closeOnScreenOff: Boolean)
}
