/*
 * Holds the pixel settings decoded from JSON; the pid and tracking_url keys map to differently
 * named properties.
 */
package com.lanvora.headlines.v2.data.remoteconfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MediaOceanConfig(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("pid")
    val providerId: String,
    @SerializedName("tracking_url")
    val pixelUrl: String
)
