package com.lanvora.headlines.v2.features.settings.viewmodel

import com.lanvora.headlines.v2.core.utils.model.WebViewData

/** What the settings screens send to their view models. */
interface SettingsAction

data object OnBack : SettingsAction

data object NavigateToCustomizeScreen : SettingsAction

data object NavigateToPrivacySettings : SettingsAction

data object NavigateToNotificationSettings : SettingsAction

/** The lock-screen row: enables the lock screen when it is off, else opens the disable page. */
data object OnLockScreenClicked : SettingsAction

data object OnCopyInfoClicked : SettingsAction

data class OpenWebView(val data: WebViewData) : SettingsAction
