package com.lanvora.sharedlibs.analytics.core

/** An analytics event: its name and parameters. */
data class AnalyticsEvent(
    val name: String,
    val params: Map<String, Any?>,
)
