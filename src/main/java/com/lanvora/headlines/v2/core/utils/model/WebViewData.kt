package com.lanvora.headlines.v2.core.utils.model

/**
 * What a web view screen is to load and how; written from the members the web view client reads.
 */
data class WebViewData(
    val url: String = "",
    val errorDescription: String? = null,
    val isEdgeToEdge: Boolean = false,
    val statusBarHeightPx: Int = 0,
    val blockTouchOnNavigation: Boolean = false,
)
