/*
 * Classifies the active network by its transport, querying ConnectivityManager on every call.
 */
package com.lanvora.headlines.v2.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The type of the active network connection. */
class ConnectionTypeUtil @Inject constructor(@ApplicationContext private val context: Context) {

    /** "wifi", "cellular", "other", or "none" without a connection. */
    fun getConnectionType(): String {
        // A missing service, or null capabilities for the active network, both give NONE.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return NONE
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NONE
        return when {
            // Wi-Fi is checked first, so a network carrying both Wi-Fi and cellular reports wifi;
            // other transports, such as ethernet, report other.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "other"
        }
    }

    companion object {
        const val NONE = "none"
    }
}
