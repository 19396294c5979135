package com.lanvora.headlines.v2.features.inappreview.model

/**
 * When the review dialog may show (remote config `in_app_review_dialog_config`): from
 * [minClickCount] counted clicks, [initialDelay] days after install and then every
 * [repeatInterval] days (0 turns it off).
 */
data class InAppReviewConfigModel(
    val isEnabled: Boolean = false,
    val minClickCount: Int = 0,
    val initialDelay: Int = 0,
    val repeatInterval: Int = 0,
)

/** The "do you love the app" dialog's texts (remote config `in_app_review_dialog_ui`). */
data class InAppReviewLoveDialogUiModel(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String = "",
)
