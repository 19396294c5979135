/*
 * logEvent serialises the name and params with Gson and posts them synchronously on the IO
 * dispatcher through one shared OkHttpClient. Problems only go to the log, and callers get no
 * result back.
 */
package com.lanvora.sharedlibs.analytics.backend.data.network

import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/** Posts each event, as JSON `{"name": …, "params": {…}}`, to the ingestion service's `v1/events`. */
@Singleton
class BackendAnalyticsStream @Inject constructor(private val config: EventServiceConfig) {
    /**
     * One client per stream, reused so that connections and threads are pooled across events.
     */
    private val client = OkHttpClient()

    suspend fun logEvent(name: String, params: Map<String, Any?>) = withContext(Dispatchers.IO) {
        val body = Gson().toJson(mapOf("name" to name, "params" to params)).toRequestBody(JSON)
        try {
            // use closes the response, releasing the connection even when the status is not 2xx.
            client.newCall(Request.Builder().url(config.baseUrl + EVENTS_PATH).post(body).build()).execute().use {
                if (!it.isSuccessful) Timber.tag(TAG).e("Event $name not accepted: HTTP ${it.code}")
            }
        } catch (e: IOException) {
            // A network failure is logged and the event is dropped; nothing retries it.
            Timber.tag(TAG).e(e, "Event $name not sent")
        }
    }

    private companion object {
        const val TAG = "BackendAnalyticsStream"
        const val EVENTS_PATH = "v1/events"
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
