/*
 * Supplies the two intents BaseLockScreenServiceUtil starts the lock-screen service with, and
 * passes every other dependency to the base constructor unchanged. Only the context is kept as a
 * field here, because both intents are built from it.
 */
package com.lanvora.headlines.v2.base.utils.metroplay

import android.content.Context
import android.content.Intent
import com.lanvora.headlines.v2.base.utils.abstraction.BaseLockScreenServiceUtil
import com.lanvora.headlines.v2.core.utils.AndroidVersionUtil
import com.lanvora.headlines.v2.core.utils.AppInfoUtil
import com.lanvora.headlines.v2.core.utils.PermissionUtil
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.headlines.v2.services.LockScreenService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** LockScreenServiceUtil of the metroplay flavour: both intents name LockScreenService. */
class MetroPlayLockScreenServiceUtil @Inject constructor(
    @ApplicationContext private val context: Context,
    settingsPreferences: CacheSettingsPreferencesDataSource,
    androidVersionUtil: AndroidVersionUtil,
    permissionUtil: PermissionUtil,
    remoteConfig: AppRemoteConfig,
    appInfoUtil: AppInfoUtil,
) : BaseLockScreenServiceUtil(context, settingsPreferences, androidVersionUtil, permissionUtil, remoteConfig, appInfoUtil) {

    /**
     * Starts from a fresh plain service intent and only adds EXTRA_FOREGROUND set to true, so the
     * two intents differ in that extra alone.
     */
    override fun getForegroundServiceIntent(): Intent =
        getServiceIntent().putExtra(LockScreenService.EXTRA_FOREGROUND, true)

    override fun getServiceIntent(): Intent = Intent(context, LockScreenService::class.java)
}
