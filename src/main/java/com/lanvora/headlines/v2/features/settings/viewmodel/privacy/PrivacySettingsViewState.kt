/*
 * Defines the privacy screen's state, the dialog it shows and the actions it sends. The actions
 * are SettingsAction values that PrivacySettingsViewModel.sendAction handles, and the dialog is
 * picked by dialogNavigation, which starts at Nothing.
 */
package com.lanvora.headlines.v2.features.settings.viewmodel.privacy

import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.usercentrics.UserCentrics
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.features.settings.model.models.PrivacySettingsModel
import com.lanvora.headlines.v2.features.settings.model.models.ScreenDetailsConfig
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsAction

/** Which dialog the privacy screen shows. */
sealed interface PrivacySettingsDialogNavigation {
    /**
     * No dialog: the start value, and the one that every dismissal and consent answer return to.
     */
    data object Nothing : PrivacySettingsDialogNavigation
    data object MoveToCCPADialog : PrivacySettingsDialogNavigation
    data object MoveToDeleteDataDialog : PrivacySettingsDialogNavigation
}

data class PrivacySettingsViewState(
    val screenDetailsConfig: ScreenDetailsConfig = ScreenDetailsConfig(),
    val privacySettings: PrivacySettingsModel? = null,
    val dialogNavigation: PrivacySettingsDialogNavigation = PrivacySettingsDialogNavigation.Nothing,
    /** The message of the snackbar shown, if any. */
    val errorBannerState: String? = null,
    val errorType: ErrorType? = null,
    val webViewData: WebViewData? = null,
)

data object PrivacyBackClicked : SettingsAction

data object OnCCPAClicked : SettingsAction

data object OnDeleteMyDataClicked : SettingsAction

data object OnDialogDismissed : SettingsAction

/**
 * The answer of the consent dialog; only its optedOut flag is read, and it is stored as the
 * opt-out preference.
 */
data class OnCCPAResponse(val response: UserCentrics.ConsentResponse) : SettingsAction
