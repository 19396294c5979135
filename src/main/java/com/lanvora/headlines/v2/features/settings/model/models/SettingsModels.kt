package com.lanvora.headlines.v2.features.settings.model.models

import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsAction

/** One row of a settings section: its texts and the action a click sends. */
data class SettingActionItem(
    val title: String,
    val subtitle: String = "",
    val action: SettingsAction,
    val testTag: String,
)

/** A titled group of rows. */
data class SettingsSection(
    val title: String,
    val items: List<SettingActionItem>,
)

/** A screen's title and its sections. */
data class ScreenDetailsConfig(
    val title: String = "",
    val types: List<SettingsSection> = emptyList(),
)

/** The privacy choices as stored: whether the user opted out of the sale of personal data. */
data class PrivacySettingsModel(
    val ccpaOptedOut: Boolean = false,
)

/** A confirmation dialog's texts. */
data class DialogConfig(
    val title: String = "",
    val message: String = "",
    val confirmText: String = "",
    val dismissText: String = "",
)

/** One reason offered on the disable page. */
data class FeedbackOption(
    val text: String,
    val selected: Boolean = false,
)

/** The free-text feedback field: its hint, the remaining-characters label and the text typed. */
data class ManualFeedbackModel(
    val hint: String = "",
    val charLimitText: String = "",
    val text: String = "",
)

/** A button's label and whether it can be pressed. */
data class ActionButtonConfig(
    val text: String = "",
    val enabled: Boolean = true,
)

/** The disable-with-feedback page. */
data class DisableSettingsModel(
    val title: String = "",
    val text: String = "",
    val feedbackOptions: List<FeedbackOption> = emptyList(),
    val manualFeedback: ManualFeedbackModel = ManualFeedbackModel(),
    val disableButton: ActionButtonConfig = ActionButtonConfig(),
)
