package com.lanvora.sharedlibs.ads.core

/**
 * Configuration information for a Valuation Engine placeholder Ad Unit.
 *
 * @param id A unique identifier for this [ValuationEngineAdConfig] instance.
 * @param adUnitId The Ad Unit Id for this [ValuationEngineAdConfig] instance.
 * @param adPlacement The placement in which this [ValuationEngineAdConfig] instance will be displayed.
 */
data class ValuationEnginePlaceholderConfig(
    override val id: String,
    override val adUnitId: String,
    override val adPlacement: String,
    val adType: AdType
) : ValuationEngineAdConfig
