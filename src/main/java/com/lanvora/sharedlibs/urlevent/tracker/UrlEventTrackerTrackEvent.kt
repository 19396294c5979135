/*
 * Tracks each non-blank URL in list order, one suspending request at a time.
 */
package com.lanvora.sharedlibs.urlevent.tracker

internal suspend fun UrlEventTracker.trackEvent(
    trackerUrls: List<String>,
) {
    trackerUrls.forEach { url ->
        if (url.isNotBlank()) {
            repository.trackEvent(
                url = url,
            )
        }
    }
}
