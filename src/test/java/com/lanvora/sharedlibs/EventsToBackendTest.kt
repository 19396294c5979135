/*
 * Sends URL events and analytics events through the app's tracking classes to a local test
 * backend, then checks what arrived. The URL tracker sends POST and GET requests through its
 * remote data source, and its monitor reports a failed tracked URL to an analytics strategy, which
 * is captured in a list here. The backend's received list shows which requests arrived and in what
 * order. The last test builds the backend analytics strategy from the analytics module's providers
 * and polls until its POST arrives, then checks the event name, its parameter and the device
 * context.
 */
package com.lanvora.sharedlibs

import android.os.Build
import backend.HeadlinesBackend
import com.lanvora.headlines.v2.TestBackend
import com.google.gson.JsonParser
import com.lanvora.headlines.v2.core.utils.UserInfoUtil
import com.lanvora.headlines.v2.di.modules.analytics.AnalyticsModule
import com.lanvora.headlines.v2.features.minusone.analytics.MinusOneEventsTracker
import com.lanvora.sharedlibs.analytics.backend.BackendAnalyticsStrategy
import com.lanvora.sharedlibs.analytics.backend.data.network.BackendAnalyticsStream
import com.lanvora.sharedlibs.analytics.backend.data.network.EventServiceConfig
import com.lanvora.sharedlibs.analytics.core.AnalyticsEvent
import com.lanvora.sharedlibs.analytics.core.AnalyticsStrategy
import com.lanvora.sharedlibs.urlevent.analytics.UrlEventMonitor
import com.lanvora.sharedlibs.urlevent.model.PostDataModel
import com.lanvora.sharedlibs.urlevent.network.UrlEventRemoteTrackerDataSource
import com.lanvora.sharedlibs.urlevent.tracker.UrlEventTracker
import com.lanvora.sharedlibs.urlevent.tracker.postEvent
import com.lanvora.sharedlibs.urlevent.tracker.trackEvent
import com.lanvora.sharelibs.core.device.AdvertisingInfoUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** URL events and backend analytics events, as the app's graph wires them, reaching the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EventsToBackendTest {
    /**
     * Built with the event service's URL setting, the setting under which the last test's POST to
     * /v1/events must reach this backend.
     */
    private val backend = TestBackend(EventServiceConfig.EVENTS_URL_SETTING)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() = backend.close()

    @Test
    fun urlEventsReachTheBackendAndOnlyAFailedTrackedUrlIsReported() = runBlocking {
        val reported = mutableListOf<AnalyticsEvent>()
        // Captures every event the monitor reports instead of sending it anywhere.
        val monitor = UrlEventMonitor(object : AnalyticsStrategy {
            override fun track(event: AnalyticsEvent) { reported += event }
        })
        val tracker = UrlEventTracker(UrlEventRemoteTrackerDataSource(), monitor)

        tracker.postEvent(backend.baseUrl + "events/click", PostDataModel(mapOf("slot" to "mpu")))
        // The blank URL here and the empty entry in the tracked list produce no request and no
        // report, as both assertions below show.
        tracker.postEvent(" ", PostDataModel(emptyMap()))
        tracker.trackEvent(listOf(backend.baseUrl + "events/impression?id=7", ""))
        // No server at all: a failed post is only logged.
        tracker.postEvent("http://127.0.0.1:1/events/click", PostDataModel(emptyMap()))

        // Exactly two requests arrive, in the order sent. The post data arrives as a JSON object
        // body, and the GET arrives with an empty body.
        assertEquals(
            listOf(
                HeadlinesBackend.Request("POST", "/events/click", """{"slot":"mpu"}"""),
                HeadlinesBackend.Request("GET", "/events/impression?id=7", ""),
            ),
            backend.received,
        )
        // The stand-in has no data for the impression path and answers 404.
        assertEquals(
            listOf(
                AnalyticsEvent(
                    "c_url_monitor",
                    mapOf("path" to backend.baseUrl + "events/impression?id=7", "error" to "HTTP 404", "type" to "fail"),
                )
            ),
            reported,
        )
    }

    @Test
    fun aTrackedUrlThatIsNoHttpUrlIsReportedAsFailed() = runBlocking {
        val reported = mutableListOf<AnalyticsEvent>()
        val monitor = UrlEventMonitor(object : AnalyticsStrategy {
            override fun track(event: AnalyticsEvent) { reported += event }
        })

        UrlEventTracker(UrlEventRemoteTrackerDataSource(), monitor).trackEvent(listOf("events/impression"))

        // A relative path is not an HTTP URL. It is reported with the path as given and the type
        // fail.
        assertEquals(listOf("events/impression" to "fail"), reported.map { it.params["path"] to it.params["type"] })
    }

    @Test
    fun aTrackerEventReachesTheBackendWithTheDeviceContext() {
        val module = AnalyticsModule()
        val strategy = BackendAnalyticsStrategy(
            BackendAnalyticsStream(module.provideEventServiceConfig()),
            module.provideBackendAnalyticsContextFactory(app, AdvertisingInfoUtil(app), UserInfoUtil(app)),
        )
        MinusOneEventsTracker(strategy).trackSettingsButtonClick("Weather")

        // The event is posted away from this thread, so the test polls every 20 ms for up to 20
        // seconds. single then fails if no request, or more than one, has arrived.
        val deadline = System.currentTimeMillis() + 20_000
        while (backend.received.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val request = backend.received.single()
        assertEquals("POST" to "/v1/events", request.method to request.path)
        // The body is one JSON object holding the name and the params, and the device context is
        // nested under params.
        val event = JsonParser.parseString(request.body).asJsonObject
        assertEquals("c_settings_click", event["name"].asString)
        val params = event["params"].asJsonObject
        assertEquals("Weather", params["title"].asString)
        val context = params["context"].asJsonObject
        assertEquals(app.packageName, context["packageName"].asString)
        // The expected user id comes from a new UserInfoUtil, so the id must match the one the
        // context factory's own instance sent.
        assertEquals(UserInfoUtil(app).getUserId(), context["lanvoraId"].asString)
        assertEquals(Build.BRAND, context["deviceInfo"].asJsonObject["brand"].asString)
        assertEquals(Build.MODEL, context["deviceInfo"].asJsonObject["deviceModel"].asString)
    }
}
