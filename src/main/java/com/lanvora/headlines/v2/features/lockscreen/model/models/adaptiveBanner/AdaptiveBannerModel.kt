package com.lanvora.headlines.v2.features.lockscreen.model.models.adaptiveBanner

/** The lock screen's adaptive banner: its placement and the ad it shows. */
data class AdaptiveBannerModel(
    val placement: String,
    val ad: Any?,
)
