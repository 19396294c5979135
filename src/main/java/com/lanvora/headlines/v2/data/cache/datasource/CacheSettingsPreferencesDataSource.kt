package com.lanvora.headlines.v2.data.cache.datasource

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** The user's settings kept in preferences: whether the lock screen is enabled. */
@Singleton
class CacheSettingsPreferencesDataSource @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val _lockScreenEnabled = MutableStateFlow(preferences.getBoolean(KEY_LOCK_SCREEN_ENABLED, false))

    /** False until the user enables the lock screen; follows every change made here. */
    val lockScreenEnabled: StateFlow<Boolean> = _lockScreenEnabled

    suspend fun getLockScreenEnabled(): Boolean = _lockScreenEnabled.value

    suspend fun setLockScreenEnabled(enabled: Boolean) = withContext(Dispatchers.IO) {
        preferences.edit { putBoolean(KEY_LOCK_SCREEN_ENABLED, enabled) }
        _lockScreenEnabled.value = enabled
    }

    private companion object {
        const val PREFERENCES_NAME = "settings_preferences"
        const val KEY_LOCK_SCREEN_ENABLED = "lock_screen_enabled"
    }
}
