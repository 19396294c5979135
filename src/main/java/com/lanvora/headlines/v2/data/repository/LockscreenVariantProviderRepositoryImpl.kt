/*
 * Exposes the lock-screen layout variant as a StateFlow derived from the cached configuration, and
 * passes through the lock-screen enabled setting from preferences.
 */
package com.lanvora.headlines.v2.data.repository

import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.data.cache.room.dao.LockscreenConfigurationDao
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.domain.model.repository.lockscreen.LockscreenVariantProviderRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The layout variant follows the cached lock-screen configuration (DEFAULT while none is stored or it names no known variant). */
@Singleton
class LockscreenVariantProviderRepositoryImpl @Inject constructor(
    lockscreenConfigurationDao: LockscreenConfigurationDao,
    private val settingsPreferences: CacheSettingsPreferencesDataSource,
) : LockscreenVariantProviderRepository {
    /**
     * The scope is owned by this singleton. SupervisorJob keeps a failure in one child from
     * cancelling the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Eagerly starts collecting at construction, so the value stays current with no subscribers,
     * and reads return the latest mapping without suspending.
     */
    private val layoutVariant: StateFlow<LayoutVariantModel> = lockscreenConfigurationDao.observeLockscreenConfiguration()
        .map { configuration -> LayoutVariantModel.entries.firstOrNull { it.name == configuration?.layoutVariant } ?: LayoutVariantModel.DEFAULT }
        .stateIn(scope, SharingStarted.Eagerly, LayoutVariantModel.DEFAULT)

    /**
     * Returns the same StateFlow on every call, so all callers share one DAO collection.
     */
    override fun observeLayoutVariant(): StateFlow<LayoutVariantModel> = layoutVariant

    override fun isLockscreenEnabled(): StateFlow<Boolean> = settingsPreferences.lockScreenEnabled
}
