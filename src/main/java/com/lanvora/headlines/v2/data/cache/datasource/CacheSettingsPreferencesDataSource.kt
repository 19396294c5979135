package com.lanvora.headlines.v2.data.cache.datasource

import android.content.Context
import androidx.core.content.edit
import com.lanvora.headlines.v2.data.cache.prefs.ActivityPrefs
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * The user's settings kept in preferences: whether the lock screen is enabled, the privacy opt-out
 * (once answered, also the US privacy string of the ad requests, [ActivityPrefs]).
 */
@Singleton
class CacheSettingsPreferencesDataSource @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    init {
        if (preferences.contains(KEY_CCPA_OPTED_OUT)) ActivityPrefs.updateUsPrivacyString(usPrivacyString(preferences.getBoolean(KEY_CCPA_OPTED_OUT, false)))
    }

    private val _lockScreenEnabled = MutableStateFlow(preferences.getBoolean(KEY_LOCK_SCREEN_ENABLED, false))

    /** False until the user enables the lock screen; follows every change made here. */
    val lockScreenEnabled: StateFlow<Boolean> = _lockScreenEnabled

    suspend fun getLockScreenEnabled(): Boolean = _lockScreenEnabled.value

    suspend fun setLockScreenEnabled(enabled: Boolean) = withContext(Dispatchers.IO) {
        preferences.edit { putBoolean(KEY_LOCK_SCREEN_ENABLED, enabled) }
        _lockScreenEnabled.value = enabled
    }

    /** Whether the user opted out of the sale of personal data (privacy settings). */
    suspend fun getCcpaOptedOut(): Boolean = withContext(Dispatchers.IO) { preferences.getBoolean(KEY_CCPA_OPTED_OUT, false) }

    suspend fun setCcpaOptedOut(optedOut: Boolean) = withContext(Dispatchers.IO) {
        preferences.edit { putBoolean(KEY_CCPA_OPTED_OUT, optedOut) }
        ActivityPrefs.updateUsPrivacyString(usPrivacyString(optedOut))
    }

    /** The IAB US privacy string of an answer: version 1, notice given, opted out or not, no LSPA. */
    private fun usPrivacyString(optedOut: Boolean) = if (optedOut) "1YYN" else "1YNN"

    /** Drops the stored visibility of the settings' headlines toggle item, so it shows as by default. */
    suspend fun resetHeadlinesToggleItemVisibility() = withContext(Dispatchers.IO) {
        preferences.edit { remove(KEY_HEADLINES_TOGGLE_ITEM_VISIBLE) }
    }

    private companion object {
        const val PREFERENCES_NAME = "settings_preferences"
        const val KEY_LOCK_SCREEN_ENABLED = "lock_screen_enabled"
        const val KEY_CCPA_OPTED_OUT = "ccpa_opted_out"
        const val KEY_HEADLINES_TOGGLE_ITEM_VISIBLE = "headlines_toggle_item_visible"
    }
}
