package com.lanvora.sharedlibs.ads.core

/**
 * Configuration information for a Valuation Engine native Ad Unit.
 *
 * @param id A unique identifier for this [ValuationEngineAdConfig] instance.
 * @param adUnitId The Ad Unit Id for this [ValuationEngineAdConfig] instance.
 * @param adPlacement The placement in which this [ValuationEngineAdConfig] instance will be displayed.
 */
data class ValuationEngineNativeConfig(
    override val id: String,
    override val adUnitId: String,
    override val adPlacement: String,
    val adType: AdType,
    val logoUrl: String,
    val imageUrl: String,
    val title: String,
    val subtitle: String,
    val adChoicesUrl: String
) : ValuationEngineAdConfig
