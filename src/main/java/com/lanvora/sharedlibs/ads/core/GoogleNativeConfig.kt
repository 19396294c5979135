package com.lanvora.sharedlibs.ads.core

import com.lanvora.sharedlibs.ads.core.nativeads.AdViewType

/**
 * Configuration information for a Google native Ad Unit.
 *
 * @param viewType The layout in which this [AdConfig] instance will be displayed.
 */
data class GoogleNativeConfig(
    override val id: String,
    override val adUnitId: String,
    override val adPlacement: String,
    val viewType: AdViewType,
) : GoogleAdConfig
