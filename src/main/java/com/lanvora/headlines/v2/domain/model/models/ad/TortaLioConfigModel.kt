package com.lanvora.headlines.v2.domain.model.models.ad

/** The sponsor's ad-choices logo of a card: the page it opens and the theme it is drawn in. */
data class TortaLioConfigModel(
    val configUrl: String,
    val isDarkTheme: Boolean,
)
