package com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanvora.sharedlibs.ads.core.AdType

/**
 * An ad slot of the lock screen or a feed filled by an ad network's SDK: which unit, in which
 * size, refreshed how often (seconds, 0 for never), and what to do with a native ad once bound.
 */
data class SdkAdContentItemModel(
    val adId: String,
    val adUnitId: String,
    val adSize: AdType,
    val refreshInterval: Int = 0,
    val onAdCreated: (NativeAdView, NativeAd) -> Unit = { _, _ -> },
)
