package com.lanvora.headlines.v2.core.utils

import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import javax.inject.Inject
import timber.log.Timber

/** Turns the app (its lock screen) on or off for a trigger other than the user's own switch. */
class ChangeAppEnablementUtil @Inject constructor(
    private val settingsPreferences: CacheSettingsPreferencesDataSource,
    private val lockScreenStateUtil: LockScreenStateUtil,
) {
    enum class Trigger { NOTIFICATION }

    /**
     * Stores the choice; with [applyNow] the lock-screen service is also started or stopped, without
     * it the choice takes effect at the service's next start.
     */
    suspend fun setEnabled(enabled: Boolean, trigger: Trigger, applyNow: Boolean = true) {
        Timber.tag(TAG).d("enabled=$enabled by $trigger")
        if (applyNow) lockScreenStateUtil.setLockScreenEnabled(enabled) else settingsPreferences.setLockScreenEnabled(enabled)
    }

    private companion object {
        const val TAG = "ChangeAppEnablementUtil"
    }
}
