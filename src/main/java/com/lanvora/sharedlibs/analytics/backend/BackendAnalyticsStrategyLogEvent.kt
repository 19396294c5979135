/*
 * Builds each backend event by adding freshly created context to the event's params before
 * streaming it by name.
 */
package com.lanvora.sharedlibs.analytics.backend

import com.lanvora.sharedlibs.analytics.core.AnalyticsEvent

suspend fun BackendAnalyticsStrategy.logEvent(event: AnalyticsEvent) {
    backendAnalyticsStream.logEvent(
        event.name, event.params + contextFactory.create()
    )
}
