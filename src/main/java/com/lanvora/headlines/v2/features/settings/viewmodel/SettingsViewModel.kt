/*
 * Builds the settings screen from the lock-screen preference. Each value that flow emits rebuilds
 * both sections, so the lock-screen row's subtitle follows the stored value. Row clicks arrive as
 * SettingsAction values through sendAction. Most become one-shot side effects the screen navigates
 * on. The terms row instead stores WebViewData in the state until onWebViewActionCompleted clears
 * it. Enabling the lock screen writes the preference and starts the service. The row changes only
 * when the preference flow emits the new value.
 */
package com.lanvora.headlines.v2.features.settings.viewmodel

import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.BuildConfig
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.core.utils.LockScreenServiceUtil
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.data.cache.StringResolver
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.features.settings.R
import com.lanvora.headlines.v2.features.settings.model.models.ScreenDetailsConfig
import com.lanvora.headlines.v2.features.settings.model.models.SettingActionItem
import com.lanvora.headlines.v2.features.settings.model.models.SettingsSection
import com.lanvora.headlines.v2.features.settings.view.SettingsViewModelCallbacks
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.viewmodel.container

/**
 * The settings screen: its rows, the lock screen's on/off state read from the settings preferences
 * (and followed while the screen is open), enabling the lock screen, and the pages its rows open.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val settingsPreferences: CacheSettingsPreferencesDataSource,
    private val lockScreenServiceUtil: LockScreenServiceUtil,
    private val stringResolver: StringResolver,
) : ViewModel(), ContainerHost<SettingsViewState, SettingsSideEffect> {

    /**
     * The creation block collects the preference flow for as long as the container runs, so every
     * emission reduces a new state; isLoading stays true until the first value.
     */
    override val container = container<SettingsViewState, SettingsSideEffect>(
        initialState = SettingsViewState(isLoading = true),
        buildSettings = OrbitContainerFactory::applyDefaultSettings,
    ) {
        // The first value fills the screen; each later change made to the preference follows.
        settingsPreferences.lockScreenEnabled.collect { enabled ->
            reduce { state.copy(isLoading = false, header = SettingsHeader(stringResolver.getString(R.string.settings_title)), appInfo = appInfo()).withLockScreen(enabled) }
        }
    }

    /**
     * All actions are handled inside one intent and read the state as it stands when that intent
     * runs.
     */
    fun sendAction(action: SettingsAction) = intent {
        // SettingsAction is a plain interface, not sealed, so the when needs its else branch, and
        // actions not listed are ignored.
        when (action) {
            OnBack -> postSideEffect(SettingsSideEffect.Back)
            NavigateToCustomizeScreen -> postSideEffect(SettingsSideEffect.CustomizeContent)
            NavigateToPrivacySettings -> postSideEffect(SettingsSideEffect.PrivacySettings)
            NavigateToNotificationSettings -> postSideEffect(SettingsSideEffect.NotificationSettings)
            // Copies the app-info string that the latest emission stored in the state.
            OnCopyInfoClicked -> postSideEffect(SettingsSideEffect.CopyToClipboard(state.appInfo))
            is OpenWebView -> getUrl(action.data)
            // Disabling asks for feedback first; enabling is immediate.
            OnLockScreenClicked -> if (state.lockScreenEnabled) {
                // Only asks the screen to open the disable page; the preference is left unchanged
                // here.
                postSideEffect(SettingsSideEffect.DisableWithFeedback)
            } else {
                // The preference is written before the service starts, and no reduce happens here;
                // the row shows the lock screen as on once the preference flow emits true.
                settingsPreferences.setLockScreenEnabled(true)
                lockScreenServiceUtil.startLockScreenService()
            }
            else -> Unit
        }
    }

    /** Hands [data] to the screen, which opens it in the web view. */
    fun getUrl(data: WebViewData) = intent { reduce { state.copy(webViewData = data) } }

    /**
     * The cast of the callback object to a reducer lambda is an unchecked generic cast, which is
     * why the warning is suppressed; whatever that call returns becomes the new state.
     */
    @Suppress("UNCHECKED_CAST")
    fun onWebViewActionCompleted() = intent { reduce(SettingsViewModelCallbacks(this@SettingsViewModel, 2) as IntentContext<SettingsViewState>.() -> SettingsViewState) }

    /** The state once the web view has been opened: no page is pending. */
    fun updatedState(context: IntentContext<*>): SettingsViewState = (context.state as SettingsViewState).copy(webViewData = null)

    /**
     * For a version name of 2.4.0 with version code 240, this gives the application id, then
     * "2.4.0 (240)".
     */
    private fun appInfo() = "${BuildConfig.APPLICATION_ID} ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"

    /**
     * Reads header.title, so the header must already be set on the receiver; the collector sets it
     * in the copy just before calling this. It rebuilds two sections of three rows each, and the
     * lock-screen subtitle picks the on or off string from enabled.
     */
    private fun SettingsViewState.withLockScreen(enabled: Boolean) = copy(
        lockScreenEnabled = enabled,
        screenDetailsConfig = ScreenDetailsConfig(
            title = header.title,
            types = listOf(
                SettingsSection(
                    stringResolver.getString(R.string.settings_section_general),
                    listOf(
                        SettingActionItem(
                            stringResolver.getString(R.string.settings_lock_screen),
                            stringResolver.getString(if (enabled) R.string.settings_lock_screen_on else R.string.settings_lock_screen_off),
                            OnLockScreenClicked,
                            LOCK_SCREEN_ROW_TAG,
                        ),
                        SettingActionItem(stringResolver.getString(R.string.settings_customize_content), action = NavigateToCustomizeScreen, testTag = "CustomizeRow"),
                        SettingActionItem(stringResolver.getString(R.string.settings_notifications), action = NavigateToNotificationSettings, testTag = "NotificationsRow"),
                    ),
                ),
                SettingsSection(
                    stringResolver.getString(R.string.settings_section_about),
                    listOf(
                        SettingActionItem(stringResolver.getString(R.string.settings_privacy), action = NavigateToPrivacySettings, testTag = "PrivacyRow"),
                        SettingActionItem(
                            stringResolver.getString(R.string.settings_terms),
                            action = OpenWebView(
                                WebViewData(url = stringResolver.getString(R.string.settings_terms_url), title = stringResolver.getString(R.string.settings_terms), source = WEB_VIEW_SOURCE),
                            ),
                            testTag = "TermsRow",
                        ),
                        SettingActionItem(stringResolver.getString(R.string.settings_app_info), appInfo(), OnCopyInfoClicked, "AppInfoRow"),
                    ),
                ),
            ),
        ),
    )

    companion object {
        // Public so UI tests can find the lock-screen row by its tag.
        const val LOCK_SCREEN_ROW_TAG = "LockScreenRow"

        /** The web view's source for the pages the settings open. */
        const val WEB_VIEW_SOURCE = "settings"
    }
}
