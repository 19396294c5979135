package com.lanvora.headlines.v2.data.remoteconfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The Remote Config object read by AppRemoteConfig.getTaboolaTrackingConfig(); its three flags
 * are the ones ProviderAddOnTrackerUtil reads.
 */
@Keep
data class TaboolaTrackingConfig(
    @SerializedName("enable_click_coordinates")
    val enableClickCoordinates: Boolean,
    @SerializedName("enable_orientation")
    val enableOrientation: Boolean,
    @SerializedName("enable_vct")
    val enableVct: Boolean
)
