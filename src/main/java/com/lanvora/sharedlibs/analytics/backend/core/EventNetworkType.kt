package com.lanvora.sharedlibs.analytics.backend.core

/** The kind of network an event is sent from. */
enum class EventNetworkType {
    WIFI,
    CELLULAR,
    OTHER,
    NONE,
}
