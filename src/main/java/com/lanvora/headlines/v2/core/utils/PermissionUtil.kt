package com.lanvora.headlines.v2.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Permission checks; BaseLockScreenServiceUtil asks whether the app is exempt from Doze
 * ("Doze Mode whitelisted") before it starts the lock-screen service in the background.
 */
class PermissionUtil @Inject constructor(@ApplicationContext private val context: Context) {
    fun isIgnoringBatteryOptimizations(): Boolean =
        context.getSystemService(PowerManager::class.java)?.isIgnoringBatteryOptimizations(context.packageName) == true

    fun hasOverlayPermission(): Boolean = Settings.canDrawOverlays(context)

    fun hasBackgroundStartPermission(): Boolean =
        context.checkSelfPermission("android.permission.START_ACTIVITIES_FROM_BACKGROUND") == PackageManager.PERMISSION_GRANTED
}
