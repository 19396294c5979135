/*
 * Declares what the app knows about its own install, flavour and package. The three flavour flags
 * have default getters derived from flavour, so an implementation supplies only flavour and the
 * methods.
 */
package com.lanvora.headlines.v2.core.utils

import com.lanvora.headlines.v2.core.Flavour
import com.lanvora.headlines.v2.data.cache.datasource.SessionData

/**
 * Facts about the installed app and its flavour (BaseAppInfoUtil implements the shared part).
 */
interface AppInfoUtil {
    val flavour: Flavour

    /**
     * The getter compares flavour on every read, so it follows flavour if an implementation
     * computes that value each time.
     */
    val isSiren: Boolean
        get() = flavour == Flavour.SIREN
    val isTiger: Boolean
        get() = flavour == Flavour.TIGER
    val isSigma: Boolean
        get() = flavour == Flavour.SIGMA

    fun getMainActivityName(): String
    fun getLastUpdateTime(): Long
    fun isOnlinePlusOrMetroPlay(): Boolean
    fun getOnlinePlusMainActivityName(): String
    fun getFirstInstallTime(): Long
    fun getAppPackageName(): String
    fun areNotificationsEnabled(): Boolean
    /**
     * Suspending, as is getLockScreenEnabled, so callers must be inside a coroutine.
     */
    suspend fun getSessionData(): SessionData
    fun isPackageInstalled(packageName: String): Boolean
    fun isMetroPlayFlavour(): Boolean
    fun isViperOrTigerFlavour(): Boolean
    fun isOnlinePlusOrMetroPlayFlavour(): Boolean
    suspend fun getLockScreenEnabled(): Boolean
    fun isViperTigerSirenOrSigmaFlavour(): Boolean
    fun isNotMetroPlayFlavour(): Boolean
    fun getVersionName(): String
    fun isMetroPlayFlavourOnly(): Boolean
    fun getUserAgentSuffix(): String?
    fun isAdaptAvailable(): Boolean
    fun isMvsAvailable(): Boolean
    fun isIgniteAvailable(): Boolean
}
