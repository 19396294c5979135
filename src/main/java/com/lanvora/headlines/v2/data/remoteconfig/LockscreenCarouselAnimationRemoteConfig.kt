/*
 * Holds the carousel animation settings that getObject decodes from JSON; SerializedName fixes
 * each JSON key and Keep preserves the class under shrinking.
 */
package com.lanvora.headlines.v2.data.remoteconfig

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LockscreenCarouselAnimationRemoteConfig(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("easing")
    val easing: String,
    @SerializedName("durationInMillis")
    val durationInMillis: Int,
    @SerializedName("initialSlideInDurationInMillis")
    val initialSlideInDurationInMillis: Int
)
