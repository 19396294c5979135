package com.lanvora.headlines.v2.features.settings.viewmodel

import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.features.settings.model.models.ScreenDetailsConfig

data class SettingsHeader(val title: String = "")

data class SettingsViewState(
    val isLoading: Boolean = false,
    val header: SettingsHeader = SettingsHeader(),
    val showBackgroundImage: Boolean = false,
    val lockScreenEnabled: Boolean = false,
    val screenDetailsConfig: ScreenDetailsConfig = ScreenDetailsConfig(),
    /** The page the screen is to open in the web view; cleared once it has been opened. */
    val webViewData: WebViewData? = null,
    val appInfo: String = "",
)

/** One-off events of the settings screens, carried out by the screen with its navigator. */
sealed interface SettingsSideEffect {
    data object Back : SettingsSideEffect
    data object CustomizeContent : SettingsSideEffect
    data object PrivacySettings : SettingsSideEffect
    data object NotificationSettings : SettingsSideEffect
    data object DisableWithFeedback : SettingsSideEffect
    data object AppLanding : SettingsSideEffect
    data class CopyToClipboard(val text: String) : SettingsSideEffect
}
