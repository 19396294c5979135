/*
 * Checks which LockscreenLaunchStrategy LockscreenLauncherUtilImpl picks for three device setups.
 * `util` builds the real implementation with real helpers and AssistedLauncher. Its remote config
 * is a subclass whose getBoolean answers from the given map. `installProvider` makes a partner
 * content provider appear on the device by registering only its ProviderInfo. The result depends
 * on which flags are on, which providers are visible and whether overlay permission is granted.
 */
package com.lanvora.headlines.v2.base.launcher

import android.Manifest
import android.content.Intent
import com.lanvora.headlines.v2.base.analytics.LockscreenLaunchEventTracker
import com.lanvora.headlines.v2.base.launcher.notification.FullScreenNotificationManager
import com.lanvora.headlines.v2.core.utils.DeviceInfoUtil
import com.lanvora.headlines.v2.core.utils.LockScreenStateUtil
import com.lanvora.headlines.v2.core.utils.PermissionUtil
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.data.network.adapt.AdaptRequestHandler
import com.lanvora.headlines.v2.data.network.adapt.MSRequestHandler
import com.lanvora.headlines.v2.data.network.ignite.IgniteRequestHandler
import com.lanvora.headlines.v2.data.network.mvs.MVSRequestHandler
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.headlines.v2.data.remoteconfig.FirebaseRemoteConfig
import com.lanvora.headlines.v2.MainApp
import android.content.pm.ProviderInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Which way the lock screen is opened on Android 10+ without overlay permission. */
@RunWith(RobolectricTestRunner::class)
class LockscreenLaunchStrategyTest {
    private val app = RuntimeEnvironment.getApplication() as MainApp

    /**
     * Any key missing from the map reads as false, so emptyMap() turns every integration flag off.
     */
    private fun util(flags: Map<String, Boolean>): LockscreenLauncherUtilImpl {
        val remoteConfig = AppRemoteConfig(FirebaseRemoteConfig(object : com.google.firebase.remoteconfig.FirebaseRemoteConfig() {
            override fun getBoolean(key: String) = flags[key] ?: false
        }))
        val appInfoUtil = app.appInfoUtil
        return LockscreenLauncherUtilImpl(
            FullScreenNotificationManager(app), app, DeviceInfoUtil(), PermissionUtil(app),
            LockScreenStateUtil(app, appInfoUtil, CacheSettingsPreferencesDataSource(app), app.lockScreenServiceUtil), appInfoUtil,
            AssistedLauncher(AdaptRequestHandler(app), MVSRequestHandler(app), MSRequestHandler(app),
                CoroutineScope(Dispatchers.Unconfined), IgniteRequestHandler(app), LockscreenLaunchEventTracker()),
            remoteConfig, LockscreenLaunchEventTracker(),
        )
    }

    private fun installProvider(name: String) {
        // Only the package manager learns of the provider; no provider class is attached, which is
        // enough for a lookup by authority. For "adapt" the authority is the package name plus
        // ".adapt".
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            authority = "${app.packageName}.$name"; packageName = app.packageName; this.name = "Partner$name"
        })
    }

    @Test
    fun msWithAdaptFallbackWhenAdaptIsOnTheDevice() {
        installProvider("adapt")
        // Both flags on and the ADAPT provider visible give Assisted, with MS first and ADAPT as
        // the fallback.
        val strategy = util(mapOf("use_ms_integration" to true, "use_adapt_integration" to true)).chooseStrategy(isFreshLaunch = true)
        assertEquals(LockscreenLaunchStrategy.Assisted(QueryProvider.MS, QueryProvider.ADAPT), strategy)
    }

    @Test
    fun permissionFreeWhenNoDataSourceApplies() {
        // The same flags without any provider installed fall through to PermissionFree.
        val strategy = util(mapOf("use_ms_integration" to true, "use_adapt_integration" to true)).chooseStrategy(isFreshLaunch = true)
        assertEquals(LockscreenLaunchStrategy.PermissionFree, strategy)
    }

    @Test
    fun directIntentWithOverlayPermission() {
        shadowOf(app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        // All flags off and overlay permission granted; isFreshLaunch is false here.
        val strategy = util(emptyMap()).chooseStrategy(isFreshLaunch = false)
        assertTrue(strategy is LockscreenLaunchStrategy.DirectIntent)
        // An exact match, so the intent carries these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            (strategy as LockscreenLaunchStrategy.DirectIntent).intent.flags)
    }
}
