package com.lanvora.headlines.v2.features.lockscreen.model.models.configuration

/** The default lock screen's More News button, as its configuration gives it. */
data class MoreNewsButtonModel(
    val lottieAsset: String,
    val label: String,
    val isCompact: Boolean,
    val shouldLoadContent: Boolean,
    val hasRequiredSubscription: Boolean,
)
