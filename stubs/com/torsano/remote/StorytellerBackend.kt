// Stand-in (stories SDK, not served): the SDK's HTTP client for the stories backend. It reads
// `<base>v1/storyteller/...` from the backend stand-in (stubs/backend), the base URL being the app's
// `headlines.backend.url` setting (a system property).
package com.torsano.remote

import com.google.gson.Gson
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class StorytellerBackend(private val client: OkHttpClient = OkHttpClient()) {
    /** Read at each request, so a changed setting takes effect at once. */
    private val baseUrl: String
        get() = System.getProperty(BASE_URL_SETTING)?.let { if (it.endsWith("/")) it else "$it/" } ?: "http://127.0.0.1:8089/"

    private val gson = Gson()

    /** GETs `v1/storyteller/<path>` and reads its JSON body as [type]; null when the backend has none (404). */
    fun <T> get(path: String, type: Class<T>): T? {
        val request = Request.Builder().url(baseUrl + "v1/storyteller/" + path).build()
        client.newCall(request).execute().use { response ->
            if (response.code == 404) return null
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $path")
            return gson.fromJson(response.body!!.charStream(), type)
        }
    }

    companion object {
        const val BASE_URL_SETTING = "headlines.backend.url"
    }
}
