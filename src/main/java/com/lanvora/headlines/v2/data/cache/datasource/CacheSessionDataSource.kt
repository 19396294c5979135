/*
 * Keeps a session counter in its own preferences file and reads or increments it on the IO
 * dispatcher.
 */
package com.lanvora.headlines.v2.data.cache.datasource

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's session data kept in preferences. */
@Singleton
class CacheSessionDataSource @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    suspend fun getSessionData(): SessionData = withContext(Dispatchers.IO) {
        // Returns 0 before the first increment, because the key is then absent.
        SessionData(sessionCount = preferences.getInt(KEY_SESSION_COUNT, 0))
    }

    suspend fun incrementSessionCount() = withContext(Dispatchers.IO) {
        // Reads the current count, 0 if absent, and stores that value plus one; for example, 4
        // becomes 5.
        preferences.edit { putInt(KEY_SESSION_COUNT, preferences.getInt(KEY_SESSION_COUNT, 0) + 1) }
    }

    /**
     * The file and key names are the stored identifiers; changing either one restarts the count
     * from 0.
     */
    private companion object {
        const val PREFERENCES_NAME = "session_preferences"
        const val KEY_SESSION_COUNT = "session_count"
    }
}

/** How many sessions the user has had. */
data class SessionData(val sessionCount: Int)
