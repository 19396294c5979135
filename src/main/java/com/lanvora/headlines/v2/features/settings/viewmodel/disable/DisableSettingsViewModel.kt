/*
 * Builds the disable-with-feedback page from resolved strings when its container is created, then
 * changes it as the user picks a reason or types text. The button stores the lock screen as off,
 * stops its service and posts the move to the landing page. All edits go through the one
 * settingsModel in DisablePageViewState; while that is still null, the reason and text handlers
 * leave the state as it is.
 */
package com.lanvora.headlines.v2.features.settings.viewmodel.disable

import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.core.utils.LockScreenServiceUtil
import com.lanvora.headlines.v2.data.cache.StringResolver
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.features.settings.R
import com.lanvora.headlines.v2.features.settings.model.models.ActionButtonConfig
import com.lanvora.headlines.v2.features.settings.model.models.DisableSettingsModel
import com.lanvora.headlines.v2.features.settings.model.models.FeedbackOption
import com.lanvora.headlines.v2.features.settings.model.models.ManualFeedbackModel
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsSideEffect
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * The disable-with-feedback page: a reason to pick, an optional text within a character limit, and
 * the button that turns the lock screen off and stops its service.
 */
@HiltViewModel
class DisableSettingsViewModel @Inject constructor(
    val stringResolver: StringResolver,
    private val settingsPreferences: CacheSettingsPreferencesDataSource,
    private val lockScreenServiceUtil: LockScreenServiceUtil,
) : ViewModel(), ContainerHost<DisablePageViewState, SettingsSideEffect> {

    override val container = container<DisablePageViewState, SettingsSideEffect>(
        initialState = DisablePageViewState(),
        buildSettings = OrbitContainerFactory::applyDefaultSettings,
    ) {
        // The block after the container settings builds the page model once, when the container is
        // created.
        val model = DisableSettingsModel(
            title = stringResolver.getString(R.string.settings_disable_title),
            text = stringResolver.getString(R.string.settings_disable_text),
            feedbackOptions = listOf(
                R.string.settings_disable_reason_old_lockscreen,
                R.string.settings_disable_reason_performance,
                R.string.settings_disable_reason_content,
            ).map { FeedbackOption(stringResolver.getString(it)) },
            manualFeedback = ManualFeedbackModel(
                hint = stringResolver.getString(R.string.settings_disable_feedback_hint),
                charLimitText = charLimitText(""),
            ),
            disableButton = ActionButtonConfig(stringResolver.getString(R.string.settings_disable_button)),
        )
        // This is a positional copy: the model goes to settingsModel and the non-empty check goes
        // to showContent, the first two fields of DisablePageViewState. An empty page text leaves
        // the content hidden.
        reduce { state.copy(model, model.text.isNotEmpty()) }
    }

    fun onFeedbackOptionSelected(option: FeedbackOption) = intent {
        reduce {
            val model = state.settingsModel ?: return@reduce state
            // Marks the options whose text equals the picked one and clears the rest. Options are
            // matched by text, so two options with the same text would both be selected.
            state.copy(settingsModel = model.copy(feedbackOptions = model.feedbackOptions.map { it.copy(selected = it.text == option.text) }))
        }
    }

    /** Keeps the typed text within [CHAR_LIMIT] and updates the remaining-characters label. */
    fun onManualFeedbackChanged(text: String) = intent {
        // Cutting the text before the reduce keeps both the stored text and the label within the
        // limit: 300 typed characters keep the first 250, and the label shows 0 remaining.
        val feedback = text.take(CHAR_LIMIT)
        reduce {
            val model = state.settingsModel ?: return@reduce state
            state.copy(settingsModel = model.copy(manualFeedback = model.manualFeedback.copy(charLimitText = charLimitText(feedback), text = feedback)))
        }
    }

    /** Turns the lock screen off, stops its service and leaves for the landing page. */
    fun onDisableClicked() = intent {
        // The loading indicator covers the preference write and the service stop; the landing
        // effect is posted only after both return.
        reduce { state.copy(showLoadingIndicator = true) }
        settingsPreferences.setLockScreenEnabled(false)
        lockScreenServiceUtil.stopLockScreenService()
        reduce { state.copy(showLoadingIndicator = false) }
        postSideEffect(SettingsSideEffect.AppLanding)
    }

    fun onBack() = intent { postSideEffect(SettingsSideEffect.Back) }

    /**
     * Fills the resource's format with the remaining count and the total count as strings: an
     * empty text gives 250 and 250, and a 40-character text gives 210 and 250.
     */
    private fun charLimitText(text: String) =
        stringResolver.getString(R.string.settings_disable_action_char_limit).format((CHAR_LIMIT - text.length).toString(), CHAR_LIMIT.toString())

    companion object {
        const val CHAR_LIMIT = 250
    }
}
