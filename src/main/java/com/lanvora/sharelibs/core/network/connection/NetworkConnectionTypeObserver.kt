/*
 * Turns the system's default-network callbacks into a flow of connection types, with repeated
 * equal values dropped. Each collector registers its own callback when collection starts and
 * unregisters it when collection ends. A change in capabilities maps to cellular, Wi-Fi or none,
 * and losing the default network maps to none.
 */
package com.lanvora.sharelibs.core.network.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Emits the type of the default network whenever it changes.
 */
class NetworkConnectionTypeObserver @Inject constructor(@ApplicationContext private val context: Context) {

    fun getConnectionTypeFlow(): Flow<NetworkConnectionType> = callbackFlow {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                // trySend is used because the callback cannot suspend; if the channel cannot take
                // the value, it fails instead of blocking.
                trySend(
                    when {
                        // Cellular is checked first, so a network reporting both cellular and
                        // Wi-Fi transports counts as cellular.
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkConnectionType.CELLULAR
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkConnectionType.WIFI
                        else -> NetworkConnectionType.NONE
                    }
                )
            }

            override fun onLost(network: Network) {
                trySend(NetworkConnectionType.NONE)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Keeps the producer open until the collector cancels, then removes the callback so it
        // stops firing.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
