/*
 * Wraps the platform's remote config client. At startup it installs default settings and in-app
 * defaults and starts a first fetch; after that, typed getters log each key and the value they
 * return. addOnSyncCompleteListener runs a fetch-and-activate and records the outcome as a
 * (complete, successful) pair in a state flow before invoking the callback. getObject decodes a
 * key's JSON with Gson into a reified type.
 */
package com.lanvora.headlines.v2.data.remoteconfig

import com.google.common.reflect.TypeToken
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.lanvora.headlines.v2.data.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import javax.inject.Singleton

@Singleton
class FirebaseRemoteConfig(private val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig) {

    /**
     * Defaults are set before the first fetch so getters return in-app values until activation;
     * the empty listener only triggers that fetch.
     */
    init {
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().build()
        )
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        addOnSyncCompleteListener { }
    }

    /**
     * Pair of (complete, successful), both false until a fetch attempt finishes.
     */
    private val _isSyncCompletedAndSuccessful = MutableStateFlow(Pair(false, false))
    private val isSyncCompleted: Flow<Boolean> = _isSyncCompletedAndSuccessful.map { it.first }
    /**
     * Public because the public inline getObject is expanded at call sites and can only reach
     * public members.
     */
    val gson: Gson by lazy { GsonBuilder().create() }

    fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key).also { Timber.d("$key -> $it") }
    }

    fun getLong(key: String): Long {
        return remoteConfig.getLong(key).also { Timber.d("$key -> $it") }
    }

    fun getString(key: String): String {
        return remoteConfig.getString(key).also { Timber.d("$key -> $it") }
    }

    // Returns null when the stored JSON can't be parsed into T.
    inline fun <reified T : Any> getObject(key: String): T? {
        val json = getString(key)
        Timber.d("JSON=$json")
        return try {
            // The anonymous TypeToken subclass keeps T's full type, including generic arguments,
            // for Gson.
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Throwable) {
            Timber.e(JsonParseException("Error parsing JSON from Remote Config with key=$key and value $json"))
            null
        }
    }

    fun addOnSyncCompleteListener(function: () -> Unit) {
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            // successful only if the task succeeded and returned a result
            val isSuccessful =
                it.isSuccessful && it.result != null
            val isComplete = it.isComplete
            val isCancelled = it.isCanceled
            // Written on every completion, so a failed or cancelled fetch still sets it, with
            // second false.
            _isSyncCompletedAndSuccessful.value = Pair(first = isComplete, second = isSuccessful)
            Timber.d(
                "Remote Config sync - successful: $isSuccessful, complete: $isComplete, cancelled: $isCancelled"
            )
            function.invoke()
        }
    }

    companion object {
        private const val DEBUG_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 120L
    }
}
