package com.lanvora.headlines.v2.features.landing.model.models

import com.lanvora.headlines.v2.core.models.configuration.ItemAction

/** The landing screen's content, from the landing page configuration. */
data class AppLandingModel(
    val title: String,
    val logoUrl: String,
    val buttons: List<ListItemModel>,
    val videoUrl: String,
    val backgroundAnimationUrl: String,
    val foregroundAnimationUrl: String,
    val textAnimation: TextAnimationModel?,
    val footer: String,
    val isDisabled: Boolean = false,
    val disabledMessage: String = "",
)

/** A landing button: its label and the action it runs. */
data class ListItemModel(
    val title: String,
    val description: String?,
    val itemAction: ItemAction?,
) {
    // The button shows the item as its label.
    override fun toString(): String = title
}

/** The animated text: a Lottie file, and the same text as HTML where the animation is not used. */
data class TextAnimationModel(
    val lottieUrl: String,
    val htmlText: String,
)
