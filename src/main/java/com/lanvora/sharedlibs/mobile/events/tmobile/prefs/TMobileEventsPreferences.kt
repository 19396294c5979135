/*
 * Stores two timestamps in a Preferences DataStore file under the app's internal files directory:
 * when the last pixel request succeeded and when the last one failed. Each getter reads the
 * current snapshot once through first(), and each setter writes through edit; all of them suspend.
 * The DataStore is built lazily on first use and then serves every call on this singleton.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import okio.Path.Companion.toPath

@Singleton
class TMobileEventsPreferences @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Built on first access rather than at injection. DataStore allows only one active instance
     * per file, so this property must stay the only creator for this path.
     */
    private val dataStore: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.createWithPath(
            corruptionHandler = null,
            migrations = listOf(),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { dataStorePath() }
        )
    }

    private fun dataStorePath() = File(context.filesDir, TMOBILE_EVENTS_PREFS_FILE).absolutePath.toPath()

    suspend fun getLastFailedRequestTime(): Long = dataStore.data
        .map {
            // A key that was never written reads as 0L, so callers get 0 before the first time is
            // recorded.
            it[LAST_FAILED_PIXEL_REQUEST_TIME] ?: 0L
        }
        .first()

    suspend fun getLastSuccessfulRequestTime(): Long = dataStore.data
        .map {
            it[LAST_SUCCESSFUL_PIXEL_REQUEST_TIME] ?: 0L
        }
        .first()

    suspend fun setLastFailedRequestTime(time: Long) {
        dataStore.edit {
            it[LAST_FAILED_PIXEL_REQUEST_TIME] = time
        }
    }

    suspend fun setLastSuccessfulRequestTime(time: Long) {
        dataStore.edit {
            it[LAST_SUCCESSFUL_PIXEL_REQUEST_TIME] = time
        }
    }

    companion object {
        private const val TMOBILE_EVENTS_PREFS_FILE = "tmobile_events_preferences.preferences_pb"

        private val LAST_SUCCESSFUL_PIXEL_REQUEST_TIME = longPreferencesKey("last_successful_pixel_request_time")
        private val LAST_FAILED_PIXEL_REQUEST_TIME = longPreferencesKey("last_failed_pixel_request_time")
    }
}
