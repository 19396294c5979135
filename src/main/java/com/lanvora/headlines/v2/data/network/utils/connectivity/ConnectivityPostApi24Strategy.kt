/*
 * Turns ConnectivityManager's default-network callbacks into a cold Flow of connected flags. Each
 * collector registers its own callback. It first receives the current state, then true on
 * onAvailable and false on onLost. distinctUntilChanged drops repeated values, and ending
 * collection runs awaitClose, which unregisters that collector's callback.
 */
package com.lanvora.headlines.v2.data.network.utils.connectivity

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
import timber.log.Timber

/** Watches the default network through ConnectivityManager's callback (API 24 and above). */
class ConnectivityPostApi24Strategy @Inject constructor(
    @ApplicationContext context: Context,
) : NetworkMonitor {
    /**
     * The !! makes construction throw if the system returns no ConnectivityManager.
     */
    private val connectivityManager: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    override val isConnected: Flow<Boolean> = callbackFlow {
        val onConnectionAvailable = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        // Sent before registering, so a collector gets a value even if no callback fires. Android
        // usually calls onAvailable at once when a default network exists, and
        // distinctUntilChanged hides that repeated true.
        trySend(isConnectedNow())
        connectivityManager.registerDefaultNetworkCallback(onConnectionAvailable)
        // Without this the callback would stay registered after collection ends.
        awaitClose { unregisterCallback(onConnectionAvailable) }
    }.distinctUntilChanged()

    fun unregisterCallback(callback: ConnectivityManager.NetworkCallback) {
        connectivityManager.unregisterNetworkCallback(callback)
        Timber.tag("NetworkMonitor")
        Timber.d("Network callback unregistered")
    }

    /**
     * A null activeNetwork gives null capabilities, which reads as false, the same as a network
     * lacking INTERNET.
     */
    private fun isConnectedNow(): Boolean =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
