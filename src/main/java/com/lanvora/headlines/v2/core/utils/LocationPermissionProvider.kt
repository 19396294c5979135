/*
 * Checks the runtime location permissions against the application context.
 */
package com.lanvora.headlines.v2.core.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Tells whether the app may read the device's location now. */
class LocationPermissionProvider @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Either permission is enough: coarse alone, without fine, still returns true.
     */
    fun hasLocationPermission(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        }
}
