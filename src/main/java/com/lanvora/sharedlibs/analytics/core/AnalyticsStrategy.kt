package com.lanvora.sharedlibs.analytics.core

/** Where analytics events are sent. */
interface AnalyticsStrategy {
    fun track(event: AnalyticsEvent)
}
