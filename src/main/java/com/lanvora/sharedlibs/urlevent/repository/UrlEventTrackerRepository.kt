/*
 * Sends tracking requests through the remote data source and handles the NetworkResult of each.
 * trackEvent calls the tracking endpoint for one URL and, on failure, reports to UrlEventMonitor
 * and then logs. postEvent sends a data payload and only logs the outcome. Neither method rethrows
 * or returns the result, so callers cannot tell success from failure.
 */
package com.lanvora.sharedlibs.urlevent.repository

import com.lanvora.sharedlibs.urlevent.analytics.UrlEventMonitor
import com.lanvora.sharedlibs.urlevent.model.PostDataModel
import com.lanvora.sharedlibs.urlevent.network.UrlEventRemoteTrackerDataSource
import com.lanvora.sharelibs.core.network.NetworkResult

import timber.log.Timber

internal class UrlEventTrackerRepository(
    private val urlEventRemoteTrackerDataSource: UrlEventRemoteTrackerDataSource,
    private val urlEventMonitor: UrlEventMonitor,
) {

    internal suspend fun postEvent(
        url: String,
        data: PostDataModel
    ) {
        when (val result = urlEventRemoteTrackerDataSource.postData(url, data)) {
            is NetworkResult.Success -> {
                Timber.tag(URL_EVENT_TRACKER)
                    .d("Successfully called with post: $url")

            }

            is NetworkResult.Failure -> {
                // A failed post is only logged, unlike trackEvent, which also reports to the
                // monitor.
                Timber.tag(URL_EVENT_TRACKER)
                    .e(result.error.exception, "Url Tracker post Failed for $url")
            }
        }
    }

    internal suspend fun trackEvent(
        url: String
    ) {
        when (val result = urlEventRemoteTrackerDataSource.trackUrl(url)) {
            is NetworkResult.Success -> {
                Timber.tag(URL_EVENT_TRACKER)
                    .d("Successfully called $url")
            }

            is NetworkResult.Failure -> {
                urlEventMonitor.reportFailure(
                    url = url,
                    error = result.error.exception?.message,
                )
                Timber.tag(URL_EVENT_TRACKER)
                    .e(result.error.exception, "Url Tracker Failed for $url")
            }
        }
    }

    companion object {
        const val URL_EVENT_TRACKER = "url_event_tracker"
    }
}
