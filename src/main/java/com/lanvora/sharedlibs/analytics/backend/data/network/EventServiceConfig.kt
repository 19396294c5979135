package com.lanvora.sharedlibs.analytics.backend.data.network

/**
 * Where the event ingestion service listens. The setting `headlines.events.url` (a system property)
 * points the app at another address, such as the backend stand-in on loopback.
 */
data class EventServiceConfig(val host: String, val port: Int) {
    val baseUrl: String
        get() = System.getProperty(EVENTS_URL_SETTING)?.takeIf { it.isNotBlank() }?.let { if (it.endsWith("/")) it else "$it/" }
            ?: "https://$host:$port/"

    companion object {
        const val EVENTS_URL_SETTING = "headlines.events.url"
    }
}
