/*
 * Counts the time spent on Wi-Fi and keeps the total in SharedPreferences, so it survives process
 * restarts. A network callback stamps the start time when Wi-Fi becomes available and adds the
 * elapsed time when it is lost. `logWifiDuration` reads the total, logs it and sets it back to
 * zero.
 */
package com.lanvora.headlines.v2.wifi.duration

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Counts the time the device spends on Wi-Fi (started by MainApp); WifiDurationLogWorker logs the
 * total and resets it.
 */
@Singleton
class NetworkStateLogger @Inject constructor(@ApplicationContext private val context: Context) {

    private val preferences by lazy { context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }
    /**
     * Null while not on Wi-Fi. A session still open is not in the stored total until `onLost`
     * closes it.
     */
    private var connectedSince: Long? = null

    fun start() {
        // Without a ConnectivityManager, nothing is registered and the total never grows.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return
        val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
        connectivityManager.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectedSince = System.currentTimeMillis()
            }

            override fun onLost(network: Network) {
                // For example, available at 1000 ms and lost at 61000 ms adds 60000 ms, then the
                // start time is cleared.
                connectedSince?.let { addDuration(System.currentTimeMillis() - it) }
                connectedSince = null
            }
        })
    }

    /**
     * The read-add-write here and the read-reset in `logWifiDuration` share one lock, so an
     * addition cannot slip between the read and the reset and be lost.
     */
    @Synchronized
    private fun addDuration(millis: Long) {
        preferences.edit().putLong(KEY_WIFI_DURATION, preferences.getLong(KEY_WIFI_DURATION, 0L) + millis).apply()
    }

    @Synchronized
    fun logWifiDuration() {
        val total = preferences.getLong(KEY_WIFI_DURATION, 0L)
        Timber.i("Wi-Fi connected duration: $total ms")
        preferences.edit().putLong(KEY_WIFI_DURATION, 0L).apply()
    }

    companion object {
        private const val PREFERENCES = "wifi_duration"
        private const val KEY_WIFI_DURATION = "wifi_connected_duration"
    }
}
