package com.lanvora.headlines.v2.features.lockscreen.model.models.configuration

/** How long a press opens the customization overlay. */
data class LongPressConfig(val durationMillis: Long)

/** The customization overlay's configuration. */
data class CustomizationOverlayConfig(val longPressConfig: LongPressConfig? = null)

/** The card that ends the modular carousel. */
data class MoreCardModel(val title: String, val deeplink: String)
