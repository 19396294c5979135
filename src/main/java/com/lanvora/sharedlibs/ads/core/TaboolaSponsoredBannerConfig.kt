package com.lanvora.sharedlibs.ads.core

/**
 * Configuration information for a Taboola Sponsored Banner Ad Unit.
 * @param id A unique identifier for this [AdConfig] instance.
 * @param adUnitId The Ad Unit Id for this [AdConfig] instance.
 * @param adPlacement The placement in which this [AdConfig] instance will be displayed.
 */
data class TaboolaSponsoredBannerConfig(
    override val id: String,
    override val adUnitId: String,
    override val adPlacement: String
) : TaboolaSponsoredConfig
