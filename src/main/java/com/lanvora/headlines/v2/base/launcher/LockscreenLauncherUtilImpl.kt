/*
 * Decides how to bring MainActivity up as a lockscreen and then carries that decision out.
 * chooseStrategy looks at the SDK level, the overlay and background-start permissions, which
 * helper apps are available and the remote config flags, and returns a LockscreenLaunchStrategy.
 * executeStrategy then starts the Intent directly, hands off to AssistedLauncher, or posts a
 * full-screen notification. The two public entry points differ in whether events are tracked and
 * in how they pick a fresh-launch intent.
 */
package com.lanvora.headlines.v2.base.launcher

import android.content.Context
import android.content.Intent
import android.os.Build
import com.lanvora.headlines.v2.activities.MainActivity
import com.lanvora.headlines.v2.base.analytics.LockscreenLaunchEventTracker
import com.lanvora.headlines.v2.base.launcher.notification.FullScreenNotificationManager
import com.lanvora.headlines.v2.core.utils.ActivityState
import com.lanvora.headlines.v2.core.utils.AppInfoUtil
import com.lanvora.headlines.v2.core.utils.DeviceInfoUtil
import com.lanvora.headlines.v2.core.utils.LockScreenStateUtil
import com.lanvora.headlines.v2.core.utils.LockscreenLauncherUtil
import com.lanvora.headlines.v2.core.utils.PermissionUtil
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import timber.log.Timber

class LockscreenLauncherUtilImpl(
    private val fullScreenNotificationManager: FullScreenNotificationManager,
    private val context: Context,
    private val deviceInfoUtil: DeviceInfoUtil,
    private val permissionUtil: PermissionUtil,
    private val lockScreenStateUtil: LockScreenStateUtil,
    private val appInfoUtil: AppInfoUtil,
    private val assistedLauncher: AssistedLauncher,
    private val appRemoteConfig: AppRemoteConfig,
    private val lockScreenLaunchEventTracker: LockscreenLaunchEventTracker,
) : LockscreenLauncherUtil {

    /**
     * Always treats the launch as fresh and passes isExplicitLaunch as false, so neither the
     * request nor the assisted outcome is tracked.
     */
    override fun launchWithoutTracking() {
        executeStrategy(isExplicitLaunch = false, strategy = chooseStrategy(isFreshLaunch = true))
    }

    override fun launchForState() {
        when (lockScreenStateUtil.getActivityState()) {
            // When the activity already runs, isFreshLaunch is true and intents get only
            // FLAG_ACTIVITY_NEW_TASK. When it is not running or its state is unknown,
            // FLAG_ACTIVITY_CLEAR_TASK is added as well.
            ActivityState.RUNNING_BEHIND, ActivityState.RUNNING_FOREGROUND -> executeStrategy(
                isExplicitLaunch = true,
                strategy = chooseStrategy(isFreshLaunch = true)
            )

            ActivityState.NOT_RUNNING, ActivityState.UNKNOWN -> executeStrategy(
                isExplicitLaunch = true,
                strategy = chooseStrategy(isFreshLaunch = false)
            )
        }
    }

    fun executeStrategy(
        isExplicitLaunch: Boolean,
        strategy: LockscreenLaunchStrategy
    ) {
        //Track explict launch events
        val isAssisted = strategy is LockscreenLaunchStrategy.Assisted
        // The request is recorded before any launch attempt and is marked with whether it goes
        // through the assisted path.
        if (isExplicitLaunch) lockScreenLaunchEventTracker.trackLaunchRequest(isAssisted)

        when (strategy) {
            is LockscreenLaunchStrategy.DirectIntent -> {
                Timber.d("Strategy: Direct Intent. Either below A10 or Overlay/Background permission granted.")
                // The intent already carries FLAG_ACTIVITY_NEW_TASK from chooseStrategy, which
                // Android requires when starting an activity from a non-activity Context.
                context.startActivity(strategy.intent)
            }

            is LockscreenLaunchStrategy.Assisted -> {
                Timber.d("Strategy: Assisted Launch with provider: ${strategy.provider}")
                // Only the MVS and IGNITE strategies set flags; MS and ADAPT leave them null, so
                // their handlers receive 0.
                assistedLauncher.launch(
                    queryProvider = strategy.provider,
                    fallbackQueryProvider = strategy.fallback,
                    flags = strategy.flags ?: 0,
                    isExplicitLaunch = isExplicitLaunch
                )
            }

            is LockscreenLaunchStrategy.PermissionFree -> {
                Timber.d("Strategy: Fallback to permission-free approach.")
                val mainActivityIntent =
                    Intent(context, MainActivity::class.java).apply {
                        // The notification path always clears the task, whatever activity state
                        // led here.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                fullScreenNotificationManager.showNotification(intent = mainActivityIntent)
            }
        }
    }


    /**
     * The first matching rule wins. For example, with Adapt available and both the MS and Adapt
     * integrations on, the result is MS with an ADAPT fallback; with MS off it is ADAPT alone.
     * With Adapt unavailable and MVS available and enabled, it is MVS, falling back to IGNITE only
     * when the Ignite flag is on.
     */
    fun chooseStrategy(isFreshLaunch: Boolean): LockscreenLaunchStrategy {
        //below android 10 or having overlay or background launch permission granted
        if (deviceInfoUtil.getSdkVersion() < Build.VERSION_CODES.Q ||
            permissionUtil.hasOverlayPermission() ||
            permissionUtil.hasBackgroundStartPermission()
        ) {
            // Android 10 (API 29) restricts background activity starts, so below it, or with
            // either permission granted, the activity is started directly.
            val intent = if (isFreshLaunch)
                Intent(context, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            else
                Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

            return LockscreenLaunchStrategy.DirectIntent(intent)
        }

        // --- Assisted Strategies (Priority Order) ---

        // MS/MS-to-Adapt
        if (appInfoUtil.isAdaptAvailable() && appRemoteConfig.isUseMsIntegration()) {
            return LockscreenLaunchStrategy.Assisted(
                provider = QueryProvider.MS,
                fallback = if (appRemoteConfig.isUseAdaptIntegration()) QueryProvider.ADAPT else null
            )
        }

        // Adapt-only
        if (appInfoUtil.isAdaptAvailable() && appRemoteConfig.isUseAdaptIntegration() && !appRemoteConfig.isUseMsIntegration()) {
            return LockscreenLaunchStrategy.Assisted(provider = QueryProvider.ADAPT)
        }

        // MVS-to-Ignite
        if (appInfoUtil.isMvsAvailable() && appRemoteConfig.isUseMvsIntegration()) {
            // The IGNITE fallback depends only on the remote flag; isIgniteAvailable is not
            // checked for it.
            return LockscreenLaunchStrategy.Assisted(
                provider = QueryProvider.MVS,
                fallback = if (appRemoteConfig.isUseIgniteIntegration()) QueryProvider.IGNITE else null,
                flags = if (isFreshLaunch) Intent.FLAG_ACTIVITY_NEW_TASK
                else Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }

        // Ignite-only
        if (appInfoUtil.isIgniteAvailable() && appRemoteConfig.isUseIgniteIntegration()) {
            return LockscreenLaunchStrategy.Assisted(
                provider = QueryProvider.IGNITE,
                flags = if (isFreshLaunch) Intent.FLAG_ACTIVITY_NEW_TASK
                else Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }

        // Fallback
        return LockscreenLaunchStrategy.PermissionFree
    }
}
