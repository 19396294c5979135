package com.lanvora.sharedlibs.ads.core

/**
 * Configuration information for a Valuation Engine sponsored banner Ad Unit.
 *
 * @param id A unique identifier for this [ValuationEngineAdConfig] instance.
 * @param adUnitId The Ad Unit Id for this [ValuationEngineAdConfig] instance.
 * @param adPlacement The placement in which this [ValuationEngineAdConfig] instance will be displayed.
 * @param imageUrl The url of where the image is downloaded from.
 * @param title The title of the sponsor banner.
 * @param publisher The publisher name of the sponsor banner.
 * @param clickUrl The click url of the entire sponsor banner.
 * @param adChoicesClickUrl The click url of the adChoices icon of the sponsor banner.
 * @param impressionEventUrls The list of impression tracking urls of the sponsor banner.
 * @param clickEventUrls The list of click tracking urls of the sponsor banner.
 */
data class ValuationEngineSponsoredBannerConfig(
    override val id: String,
    override val adUnitId: String,
    override val adPlacement: String,
    val imageUrl: String,
    val title: String,
    val publisher: String,
    val clickUrl: String,
    val adChoicesClickUrl: String,
    val impressionEventUrls: List<String>,
    val clickEventUrls: List<String>,
    val height: Int,
    val width: Int,
) : ValuationEngineAdConfig
