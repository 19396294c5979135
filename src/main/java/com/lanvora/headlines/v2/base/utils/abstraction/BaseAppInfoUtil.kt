/*
 * Answers app identity and environment queries for AppInfoUtil: flavour-based switches, package
 * metadata, install checks, notification state, and cached session and lock-screen settings.
 * Flavour switches compare the flavour value against Flavour constants. Package metadata goes
 * through getPackageInfo, which asks PackageManager about this app's own package on every call.
 * The suspend methods hand off to the cache data sources. Most overrides are final, leaving
 * getMainActivityName and the three provider availability checks open for subclasses.
 */
package com.lanvora.headlines.v2.base.utils.abstraction

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.lanvora.headlines.v2.core.Flavour
import com.lanvora.headlines.v2.core.utils.AppInfoUtil
import com.lanvora.headlines.v2.data.cache.datasource.CacheSessionDataSource
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.data.network.ContentQueryRequestHandler

abstract class BaseAppInfoUtil(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val cacheSessionDataSource: CacheSessionDataSource,
    private val cacheSettingsPreferencesDataSource: CacheSettingsPreferencesDataSource,
) : AppInfoUtil {

    /**
     * Only VIPER, TIGER and DOLPHIN get an activity class name; every other flavour gets an empty
     * string, which callers must treat as no activity.
     */
    override fun getMainActivityName(): String = when (flavour) {
        Flavour.VIPER, Flavour.TIGER, Flavour.DOLPHIN -> "com.lanvora.headlines.v2.activities.MainActivity"
        else -> ""
    }

    /**
     * getPackageInfo is not wrapped here, so a PackageManager.NameNotFoundException from it
     * reaches the caller; only getVersionName catches it.
     */
    final override fun getLastUpdateTime(): Long = getPackageInfo().lastUpdateTime

    final override fun isOnlinePlusOrMetroPlay(): Boolean = when (flavour) {
        Flavour.ONLINE_PLUS, Flavour.METRO_PLAY -> true
        else -> false
    }

    final override fun getOnlinePlusMainActivityName(): String = when (flavour) {
        Flavour.ONLINE_PLUS, Flavour.METRO_PLAY -> "com.lanvora.headlines.v2.activities.MainActivity"
        else -> ""
    }

    final override fun getFirstInstallTime(): Long = getPackageInfo().firstInstallTime

    final override fun getAppPackageName(): String = getPackageInfo().packageName

    final override fun areNotificationsEnabled(): Boolean = notificationManager.areNotificationsEnabled()

    final override suspend fun getSessionData() = cacheSessionDataSource.getSessionData()

    final override fun isPackageInstalled(packageName: String): Boolean =
        try {
            // Flags 0 asks only for the base application info, and the result is ignored: a
            // NameNotFoundException maps to false and any other exception propagates.
            context.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    final override fun isMetroPlayFlavour() = flavour == Flavour.METRO_PLAY

    final override fun isViperOrTigerFlavour() = flavour == Flavour.VIPER || flavour == Flavour.TIGER

    final override fun isOnlinePlusOrMetroPlayFlavour(): Boolean = flavour == Flavour.ONLINE_PLUS || flavour == Flavour.METRO_PLAY

    final override suspend fun getLockScreenEnabled() = cacheSettingsPreferencesDataSource.getLockScreenEnabled()

    final override fun isViperTigerSirenOrSigmaFlavour(): Boolean =
        flavour == Flavour.VIPER || flavour == Flavour.TIGER || flavour == Flavour.SIREN || flavour == Flavour.SIGMA

    final override fun isNotMetroPlayFlavour(): Boolean = flavour != Flavour.METRO_PLAY

    final override fun getVersionName(): String = try {
        // versionName can be null, so orEmpty and the catch both give an empty string.
        getPackageInfo().versionName.orEmpty()
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    final override fun isMetroPlayFlavourOnly(): Boolean = flavour == Flavour.METRO_PLAY

    final override fun getUserAgentSuffix() =
        when (flavour) {
            // Only ONLINE_PLUS gets a suffix; all other flavours return null, so the return type
            // is nullable.
            Flavour.ONLINE_PLUS -> ONLINE_PLUS_USER_AGENT_SUFFIX
            else -> null
        }

    /**
     * Queried afresh with flags 0 on each call and never cached, which is enough for
     * lastUpdateTime, firstInstallTime, packageName and versionName.
     */
    fun getPackageInfo(): PackageInfo {
        return context.packageManager.getPackageInfo(context.packageName, 0)
    }

    companion object {
        private const val ONLINE_PLUS_USER_AGENT_SUFFIX = "ApplicationVersionCode/510"
    }

    // The assisted launch's data sources are available when their providers are on the device.
    override fun isAdaptAvailable(): Boolean = ContentQueryRequestHandler.isAvailable(context, "adapt")
    override fun isMvsAvailable(): Boolean = ContentQueryRequestHandler.isAvailable(context, "mvs")
    override fun isIgniteAvailable(): Boolean = ContentQueryRequestHandler.isAvailable(context, "ignite")
}
