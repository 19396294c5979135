package com.lanvora.headlines.v2.data.network.utils.connectivity

import kotlinx.coroutines.flow.Flow

/** Tells whether the device has a network connection, now and as it changes. */
interface NetworkMonitor {
    val isConnected: Flow<Boolean>
}
