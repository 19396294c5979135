/*
 * Starts, stops and detects the lock-screen service, choosing between a foreground start and a
 * plain background start. startLockScreenService first checks the cached lock-screen setting. It
 * then uses the Android version, the flavour, a remote-config flag and the battery-optimization
 * exemption to pick a path. Both foreground paths ask isLockScreenServiceRunning first, so a
 * running service is not started again. Subclasses supply the two intents:
 * getForegroundServiceIntent for starting in the foreground and getServiceIntent for stopping.
 */
package com.lanvora.headlines.v2.base.utils.abstraction

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.lanvora.headlines.v2.core.utils.AndroidVersionUtil
import com.lanvora.headlines.v2.core.utils.AppInfoUtil
import com.lanvora.headlines.v2.core.utils.LockScreenServiceUtil
import com.lanvora.headlines.v2.core.utils.PermissionUtil
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.headlines.v2.services.LockScreenService
import kotlinx.coroutines.CoroutineName
import timber.log.Timber
import kotlin.coroutines.coroutineContext

abstract class BaseLockScreenServiceUtil(
    private val context: Context,
    private val settingsPreferences: CacheSettingsPreferencesDataSource,
    private val androidVersionUtil: AndroidVersionUtil,
    private val permissionUtil: PermissionUtil,
    private val remoteConfig: AppRemoteConfig,
    private val appInfoUtil: AppInfoUtil,
) : LockScreenServiceUtil {

    abstract fun getForegroundServiceIntent(): Intent

    abstract fun getServiceIntent(): Intent

    final override fun stopLockScreenService() {
        context.stopService(getServiceIntent())
    }

    final override fun isLockScreenServiceRunning(): Boolean =
        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE lists every running service the system reports, and a match on the
            // LockScreenService class name counts as running. Any exception yields false, so a
            // failed check leads startLockScreenService to attempt a start.
            manager.getRunningServices(Int.MAX_VALUE).any { service ->
                service.service.className == LockScreenService::class.java.name
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Error while checking if LockScreenService is running")
            false
        }

    override suspend fun startLockScreenService() {
        val isSirenTigerOrSigma = appInfoUtil.isSiren || appInfoUtil.isTiger || appInfoUtil.isSigma

        // A disabled setting ends the call before any version or flavour check, so nothing is
        // started and nothing already running is stopped.
        if (!settingsPreferences.getLockScreenEnabled()) {
            Timber.d("LockScreen is disabled. Not starting service")
            return
        }

        // Android 14+ and the SIREN, TIGER and SIGMA flavours always take the foreground path in
        // the else branch. Below that, a plain startService happens only when
        // isForceForegroundService() is false and isIgnoringBatteryOptimizations() is true.
        if (
            !(
                androidVersionUtil.isAndroid14AndAbove || isSirenTigerOrSigma
                )
        ) {
            // Example: Android 13, VIPER, force flag false and the app exempt from battery
            // optimizations goes to startService; the same device without the exemption goes to a
            // foreground start.
            if (remoteConfig.isForceForegroundService() || !permissionUtil.isIgnoringBatteryOptimizations()) {
                if (!isLockScreenServiceRunning()) {
                    val startResult =
                        runCatching {
                            context.startForegroundService(getForegroundServiceIntent())
                        }
                    startResult.exceptionOrNull()?.let {
                        Timber.e(it, "Foreground service could not be started, ${coroutineContext[CoroutineName]?.name} ${it.message}")
                    }
                    startResult.onSuccess {
                        Timber.i("Foreground service is started, ${coroutineContext[CoroutineName]?.name}")
                    }
                } else {
                    Timber.i("Service is already running, ${coroutineContext[CoroutineName]?.name}")
                }
            } else {
                Timber.i("Doze Mode whitelisted, starting background service")
                // This start uses an explicit LockScreenService intent instead of getServiceIntent
                // and is not wrapped in runCatching, so its exceptions reach the caller.
                context.startService(Intent(context, LockScreenService::class.java))
            }
        } else {
            if (!isLockScreenServiceRunning()) {
                val startResult =
                    runCatching {
                        context.startForegroundService(getForegroundServiceIntent())
                    }
                startResult.exceptionOrNull()?.let {
                    Timber.e(it, "Foreground service could not be started, ${coroutineContext[CoroutineName]?.name} ${it.message}")
                }
                startResult.onSuccess {
                    Timber.i("Foreground service is started, ${coroutineContext[CoroutineName]?.name}")
                }
            } else {
                Timber.i("Service is already running, ${coroutineContext[CoroutineName]?.name}")
            }
        }
    }
}
