/*
 * Drives the privacy settings screen through an Orbit container. On creation it reads the stored
 * opt-out of the sale of personal data and builds the screen's one section of rows from it; each
 * row's action comes back through sendAction. Dialogs are chosen by setting dialogNavigation,
 * which dismissal and the consent answer reset to Nothing; the answer is also stored and the
 * section rebuilt, so the row's status line matches. Web pages and the snackbar message stay in
 * the state until the screen reports them handled, which clears them.
 */
package com.lanvora.headlines.v2.features.settings.viewmodel.privacy

import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.data.cache.StringResolver
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.features.settings.R
import com.lanvora.headlines.v2.features.settings.model.models.PrivacySettingsModel
import com.lanvora.headlines.v2.features.settings.model.models.ScreenDetailsConfig
import com.lanvora.headlines.v2.features.settings.model.models.SettingActionItem
import com.lanvora.headlines.v2.features.settings.model.models.SettingsSection
import com.lanvora.headlines.v2.features.settings.view.PrivacySettingsCallbacks
import com.lanvora.headlines.v2.features.settings.viewmodel.OnBack
import com.lanvora.headlines.v2.features.settings.viewmodel.OpenWebView
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsAction
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsSideEffect
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.viewmodel.container

/** Gives the text of a snackbar message. */
class SnackBarMsgStateProvider @Inject constructor(private val stringResolver: StringResolver) {
    /**
     * Only resolves the given string resource id; nothing here shows the snackbar.
     */
    fun showSnackBar(id: Int): String = stringResolver.getString(id)
}

/**
 * The privacy settings screen: the opt-out of the sale of personal data (asked in the consent
 * dialog, stored in the settings preferences and read back), the delete-my-data request and the
 * privacy policy page.
 */
@HiltViewModel
class PrivacySettingsViewModel @Inject constructor(
    private val settingsPreferences: CacheSettingsPreferencesDataSource,
    private val stringResolver: StringResolver,
    val snackBarMsgStateProvider: SnackBarMsgStateProvider,
) : ViewModel(), ContainerHost<PrivacySettingsViewState, SettingsSideEffect> {

    /**
     * The creation block loads the stored opt-out, so the first state has no privacySettings until
     * that finishes.
     */
    override val container = container<PrivacySettingsViewState, SettingsSideEffect>(
        initialState = PrivacySettingsViewState(),
        buildSettings = OrbitContainerFactory::applyDefaultSettings,
    ) {
        loadPrivacySettings()
    }

    /**
     * Written on Orbit's Syntax so it can run inside both the creation block and an intent. Each
     * call reads the preference again and replaces both the model and the screen details.
     */
    private suspend fun org.orbitmvi.orbit.syntax.Syntax<PrivacySettingsViewState, SettingsSideEffect>.loadPrivacySettings() {
        val model = PrivacySettingsModel(ccpaOptedOut = settingsPreferences.getCcpaOptedOut())
        reduce { state.copy(privacySettings = model, screenDetailsConfig = screenDetails(model)) }
    }

    fun sendAction(action: SettingsAction) = intent {
        when (action) {
            // Both back actions end the same way, by leaving the screen through the Back effect.
            OnBack, PrivacyBackClicked -> postSideEffect(SettingsSideEffect.Back)
            // Opening a dialog only sets dialogNavigation; the dialog stays in the state until a
            // dismissal or a consent answer resets it to Nothing.
            OnCCPAClicked -> reduce { state.copy(dialogNavigation = PrivacySettingsDialogNavigation.MoveToCCPADialog) }
            OnDeleteMyDataClicked -> reduce { state.copy(dialogNavigation = PrivacySettingsDialogNavigation.MoveToDeleteDataDialog) }
            OnDialogDismissed -> reduce { state.copy(dialogNavigation = PrivacySettingsDialogNavigation.Nothing) }
            is OnCCPAResponse -> {
                // The answer is stored first, then reloaded: loadPrivacySettings reads the
                // preference back, so the CCPA row shows the new opted-in or opted-out text only
                // because the write came before the reload.
                settingsPreferences.setCcpaOptedOut(action.response.optedOut)
                reduce { state.copy(dialogNavigation = PrivacySettingsDialogNavigation.Nothing) }
                loadPrivacySettings()
            }
            is OpenWebView -> openWebView(action.data)
            else -> Unit
        }
    }

    /**
     * The page stays in the state until onWebViewOpened sets it back to null.
     */
    fun openWebView(data: WebViewData) = intent { reduce { state.copy(webViewData = data) } }

    fun onWebViewOpened() = intent { reduce { state.copy(webViewData = null) } }

    /** The request is taken: the dialog closes and the snackbar tells the user. */
    @Suppress("UNCHECKED_CAST")
    fun deleteMyData() = intent {
        reduce(PrivacySettingsCallbacks(this@PrivacySettingsViewModel, 4) as IntentContext<PrivacySettingsViewState>.() -> PrivacySettingsViewState)
    }

    /**
     * Clears the snackbar message once the screen has shown it.
     */
    fun onSnackBarShown() = intent { reduce { state.copy(errorBannerState = null) } }

    /**
     * Builds one section with three rows. The CCPA row's status line picks the opted-out or
     * opted-in text from the model. The delete-my-data row comes next. The privacy policy row's
     * action carries the policy URL and title for the web view.
     */
    private fun screenDetails(model: PrivacySettingsModel) = ScreenDetailsConfig(
        title = stringResolver.getString(R.string.settings_privacy),
        types = listOf(
            SettingsSection(
                stringResolver.getString(R.string.settings_section_privacy),
                listOf(
                    SettingActionItem(
                        stringResolver.getString(R.string.settings_ccpa),
                        stringResolver.getString(if (model.ccpaOptedOut) R.string.settings_ccpa_opted_out else R.string.settings_ccpa_opted_in),
                        OnCCPAClicked,
                        CCPA_ROW_TAG,
                    ),
                    SettingActionItem(stringResolver.getString(R.string.settings_delete_my_data), action = OnDeleteMyDataClicked, testTag = "DeleteMyDataRow"),
                    SettingActionItem(
                        stringResolver.getString(R.string.settings_privacy_policy),
                        action = OpenWebView(
                            WebViewData(
                                url = stringResolver.getString(R.string.settings_privacy_policy_url),
                                title = stringResolver.getString(R.string.settings_privacy_policy),
                                source = SettingsViewModel.WEB_VIEW_SOURCE,
                            ),
                        ),
                        testTag = "PrivacyPolicyRow",
                    ),
                ),
            ),
        ),
    )

    companion object {
        // Test tag of the CCPA row, next to the literal tags of the other two rows.
        const val CCPA_ROW_TAG = "CcpaRow"
    }
}
