package com.lanvora.headlines.v2.features.onboarding.model.models

/** The welcome dialog, from the onboarding configuration's welcome info. */
data class WelcomeDialogModel(
    val id: String,
    val iconUrl: String,
    val imageUrl: String,
    val title: String,
    val description: String,
    val termsText: String,
    val buttonText: String,
    val links: Map<String, String>,
    val closeButton: CloseButtonModel?,
    val checkBox: CheckBoxModel?,
    val remindMeLater: RemindMeLaterButtonModel?,
)

data class CloseButtonModel(val imageUrl: String, val delaySeconds: Long)

data class CheckBoxModel(val buttonLabel: String, val isChecked: Boolean)

data class RemindMeLaterButtonModel(val buttonLabel: String)

/** The prominent disclosure dialog: what the app does, to accept or decline. */
data class ProminentDisclosureDialogModel(
    val id: String,
    val iconUrl: String,
    val title: String,
    val description: String,
    val termsText: String,
    val acceptText: String,
    val declineText: String,
    val links: Map<String, String>,
)

/** The CCPA notice shown to California users: its illustration, text with links, and button. */
data class CCPADialogModel(
    val id: String,
    val illustration: String,
    val title: String,
    val contentText: String,
    val text: String,
    val buttonText: String,
    val links: Map<String, String>,
)
