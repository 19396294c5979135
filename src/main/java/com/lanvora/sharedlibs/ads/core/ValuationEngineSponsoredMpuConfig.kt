/*
 * Holds one sponsored ad's image, title, publisher, click and event-tracking URLs, and height and
 * width, exposed as a ValuationEngineAdConfig.
 */
package com.lanvora.sharedlibs.ads.core

/**
 * As a data class, equality and copy() cover all twelve properties, including both URL lists.
 */
data class ValuationEngineSponsoredMpuConfig(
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
    val width:Int
) : ValuationEngineAdConfig
