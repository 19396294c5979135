package com.lanvora.headlines.v2.features.lockscreen.model.models.configuration

/** How long a press opens the customization overlay. */
data class LongPressConfig(val duration: Long)

/** The customization overlay's configuration; a long press opens the overlay only when [isEnabled]. */
data class CustomizationOverlayConfig(val longPressConfig: LongPressConfig? = null, val isEnabled: Boolean = false)

/** The card that ends the modular carousel. */
data class MoreCardModel(val title: String, val deeplink: String)
