/*
 * Hands BaseAppInfoUtil the application context, the system NotificationManager and both cache
 * data sources, and names its flavour; the !! makes construction throw if the system returns no
 * NotificationManager.
 */
package com.lanvora.headlines.v2.base.utils.metroplay

import android.app.NotificationManager
import android.content.Context
import com.lanvora.headlines.v2.base.utils.abstraction.BaseAppInfoUtil
import com.lanvora.headlines.v2.core.Flavour
import com.lanvora.headlines.v2.data.cache.datasource.CacheSessionDataSource
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** AppInfoUtil of the metroplay flavour. */
class MetroPlayAppInfoUtil @Inject constructor(
    @ApplicationContext context: Context,
    cacheSessionDataSource: CacheSessionDataSource,
    cacheSettingsPreferencesDataSource: CacheSettingsPreferencesDataSource,
) : BaseAppInfoUtil(
    context,
    context.getSystemService(NotificationManager::class.java)!!,
    cacheSessionDataSource,
    cacheSettingsPreferencesDataSource,
) {
    /**
     * Set here whatever the build, while Flavour.current reads the flavour from BuildConfig.
     */
    override val flavour: Flavour = Flavour.METRO_PLAY
}
