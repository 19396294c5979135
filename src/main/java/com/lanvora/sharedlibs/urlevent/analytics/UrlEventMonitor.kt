/*
 * Sends a URL failure event to the injected analytics strategy. reportFailure builds one event
 * named by URL_MONITOR_EVENT, with the URL, the error text and the fixed type "fail" as
 * parameters.
 */
package com.lanvora.sharedlibs.urlevent.analytics

import com.lanvora.sharedlibs.analytics.core.AnalyticsEvent
import com.lanvora.sharedlibs.analytics.core.AnalyticsStrategy
import javax.inject.Inject

class UrlEventMonitor @Inject constructor(
    private val firebaseAnalyticsStrategy: AnalyticsStrategy,
) {

    fun reportFailure(
        url: String,
        error: String? = null,
    ) {
        firebaseAnalyticsStrategy.track(
            AnalyticsEvent(
                URL_MONITOR_EVENT,
                mapOf(
                    PATH to url,
                    ERROR to (error.orEmpty()),
                    TYPE to TYPE_FAIL,
                )
            )
        )
    }

    companion object {
        private const val URL_MONITOR_EVENT = "c_url_monitor"
        const val PATH = "path"
        const val ERROR = "error"
        const val TYPE = "type"
        const val TYPE_FAIL = "fail"
    }


}
