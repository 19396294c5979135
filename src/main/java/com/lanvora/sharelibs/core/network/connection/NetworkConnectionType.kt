package com.lanvora.sharelibs.core.network.connection

/**
 * The kind of network the device is on; the tracking name is what the T-Mobile pixel sends as
 * `network`.
 */
enum class NetworkConnectionType(private val trackingName: String) {
    WIFI("wifi"),
    CELLULAR("cellular"),
    NONE("none");

    fun getTrackingName(): String = trackingName
}
