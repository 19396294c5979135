package com.lanvora.headlines.v2.core.utils.model

/**
 * What a web view screen is to load and how; written from the members the web view client reads,
 * and the page's item as the web view destination's route hands it on: its [title], [publisher],
 * [id] and [category], the screen it is opened from ([source]) and whether it shows ads.
 */
data class WebViewData(
    val url: String = "",
    val errorDescription: String? = null,
    val isEdgeToEdge: Boolean = false,
    val statusBarHeightPx: Int = 0,
    val blockTouchOnNavigation: Boolean = false,
    val title: String = "",
    val source: String = "",
    val publisher: String = "",
    val id: String = "",
    val category: String = "",
    val isAdsEnabled: Boolean = false,
)
