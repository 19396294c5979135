/*
 * Lists the destinations the settings, privacy and disable screens navigate to; the screens hand
 * their side effects to an implementation of this interface.
 */
package com.lanvora.headlines.v2.features.settings.viewmodel

import com.lanvora.headlines.v2.core.utils.model.WebViewData

/** Where the settings, privacy and disable screens lead. */
interface AppSettingsNavigation {
    fun navigateBack()

    fun navigateBackWithSavedResult()

    fun navigateUpToRoot()

    fun navigateToAppLanding()

    fun navigateToGroupedTopics()

    fun navigateToCustomizeContentFromSettings()

    fun navigateToDisableFeedbackSettings()

    fun navigateToPrivacySettings()

    fun navigateToInAppUpdate()

    fun navigateToSettingsWithBackFinish()

    fun navigateToSettingsShowNavBar()

    fun navigateToSettingsHideNavBar()

    fun openNotificationSettings()

    /**
     * Opens the page described by webViewData in the web view.
     */
    fun navigateToWebView(webViewData: WebViewData)
}
