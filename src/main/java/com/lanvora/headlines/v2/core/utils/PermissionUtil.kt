package com.lanvora.headlines.v2.core.utils

import android.content.Context
import android.os.PowerManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Permission checks; BaseLockScreenServiceUtil asks whether the app is exempt from Doze
 * ("Doze Mode whitelisted") before it starts the lock-screen service in the background.
 */
class PermissionUtil @Inject constructor(@ApplicationContext private val context: Context) {
    fun isIgnoringBatteryOptimizations(): Boolean =
        context.getSystemService(PowerManager::class.java)?.isIgnoringBatteryOptimizations(context.packageName) == true
}
