/*
 * Implements AnalyticsStrategy by handing each tracked event to its own coroutine on a private IO
 * scope, so track never blocks its caller.
 */
package com.lanvora.sharedlibs.analytics.backend

import com.lanvora.sharedlibs.analytics.backend.core.BackendAnalyticsContextFactory
import com.lanvora.sharedlibs.analytics.backend.data.network.BackendAnalyticsStream
import com.lanvora.sharedlibs.analytics.core.AnalyticsEvent
import com.lanvora.sharedlibs.analytics.core.AnalyticsStrategy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Sends analytics events, each with the device's context, to the backend's event ingestion service (logEvent). */
@Singleton
class BackendAnalyticsStrategy @Inject constructor(
    val backendAnalyticsStream: BackendAnalyticsStream,
    val contextFactory: BackendAnalyticsContextFactory,
) : AnalyticsStrategy {
    /**
     * SupervisorJob keeps one failed send from cancelling the scope and with it every later send;
     * nothing here cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Fire-and-forget: each event is launched on its own, so events may be sent in a different
     * order than they were tracked.
     */
    override fun track(event: AnalyticsEvent) {
        scope.launch { logEvent(event) }
    }
}
