/*
 * create reads the package info once and combines it with the secure device id, the advertising id
 * and the lanvoraId supplier into a BackendAnalyticsContext, paired with its key. deviceInfo and
 * networkType run during that build and query system services each time, so nothing is cached
 * between calls. create suspends while AdvertisingInfoUtil fetches the advertising id on the IO
 * dispatcher.
 */
package com.lanvora.sharedlibs.analytics.backend.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.lanvora.sharelibs.core.device.AdvertisingInfoUtil
import java.util.Locale

/**
 * Builds the context that every backend event carries, under the key "context": the app, its
 * install times, the device's identifiers and the device itself. An identifier the app can't read
 * is sent as "".
 */
class BackendAnalyticsContextFactory(
    private val context: Context,
    private val advertisingInfoUtil: AdvertisingInfoUtil,
    private val lanvoraId: () -> String,
) {
    /**
     * HardwareIds is suppressed for the ANDROID_ID read below.
     */
    @SuppressLint("HardwareIds")
    suspend fun create(): Pair<String, BackendAnalyticsContext> {
        // Flag 0 asks for no extra package data; only versionName and the two install times are
        // read from it.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // lanvoraId is invoked on every create, so a changed id shows up in the next event.
        return CONTEXT_KEY to BackendAnalyticsContext(
            packageName = context.packageName,
            appVersion = packageInfo.versionName.orEmpty(),
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
            imei = "",
            lanvoraId = lanvoraId(),
            profileId = "",
            advertisingId = advertisingInfoUtil.getAdvertisingId(),
            phoneNumber = "",
            pseudoId = "",
            firebaseId = "",
            installationId = "",
            deviceInfo = deviceInfo(),
            firstInstallInMillis = packageInfo.firstInstallTime,
            lastUpdateInMillis = packageInfo.lastUpdateTime,
        )
    }

    private fun deviceInfo(): DeviceInfo {
        // Null on devices without telephony; carrier and SIM names are then null, and so are blank
        // names.
        val telephony = context.getSystemService(TelephonyManager::class.java)
        // The mask keeps only the size bits of screenLayout, which both the tablet check and the
        // when below compare.
        val size = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // Large and xlarge count as tablet because the check is >= SCREENLAYOUT_SIZE_LARGE; small,
        // normal and the undefined size 0 count as phone.
        return DeviceInfo(
            brand = Build.BRAND,
            language = Locale.getDefault().language,
            locale = Locale.getDefault().toString(),
            deviceModel = Build.MODEL,
            osVersion = Build.VERSION.RELEASE,
            deviceType = if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "phone",
            userAgent = System.getProperty("http.agent").orEmpty(),
            networkType = networkType(),
            carrierName = telephony?.networkOperatorName?.takeIf { it.isNotBlank() },
            sim = telephony?.simOperatorName?.takeIf { it.isNotBlank() },
            screenLayout = when (size) {
                Configuration.SCREENLAYOUT_SIZE_SMALL -> "small"
                Configuration.SCREENLAYOUT_SIZE_NORMAL -> "normal"
                Configuration.SCREENLAYOUT_SIZE_LARGE -> "large"
                Configuration.SCREENLAYOUT_SIZE_XLARGE -> "xlarge"
                else -> "undefined"
            },
        )
    }

    private fun networkType(): EventNetworkType {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // A missing manager, no active network or no capabilities each give NONE.
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return EventNetworkType.NONE
        return when {
            // Wi-Fi is checked first, so a network with both transports counts as WIFI.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> EventNetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> EventNetworkType.CELLULAR
            else -> EventNetworkType.OTHER
        }
    }

    companion object {
        const val CONTEXT_KEY = "context"
    }
}
