package com.lanvora.sharedlibs.ads.core

/**
 * Configuration information for a Taboola Group Item Ad Unit.
 * @param id A unique identifier for this [AdConfig] instance.
 * @param adUnitId The Ad Unit Id for this [AdConfig] instance.
 * @param adPlacement The placement in which this [AdConfig] instance will be displayed.
 */
data class TaboolaSponsoredGroupItemConfig(
    override val id: String,
    override val adUnitId: String,
    override val adPlacement: String,
    val extraParams: Map<String, String>
) : TaboolaSponsoredConfig
