package com.lanvora.sharedlibs.urlevent.network

import com.google.gson.Gson
import com.lanvora.sharedlibs.urlevent.model.PostDataModel
import com.lanvora.sharelibs.core.network.NetworkError
import com.lanvora.sharelibs.core.network.NetworkResult
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Calls tracking URLs: a GET for a tracked URL, a JSON POST for posted data; a non-2xx status is a failure. */
class UrlEventRemoteTrackerDataSource @Inject constructor() {
    private val client = OkHttpClient()

    suspend fun trackUrl(url: String): NetworkResult<Unit> = call { Request.Builder().url(url).get().build() }

    suspend fun postData(url: String, data: PostDataModel): NetworkResult<Unit> =
        call { Request.Builder().url(url).post(Gson().toJson(data.fields).toRequestBody(JSON)).build() }

    /** Builds the request inside the catch, so a URL that the builder refuses is a failure too. */
    private suspend fun call(request: () -> Request): NetworkResult<Unit> = withContext(Dispatchers.IO) {
        try {
            client.newCall(request()).execute().use { response ->
                if (response.isSuccessful) NetworkResult.Success(Unit)
                else NetworkResult.Failure(NetworkError(IOException("HTTP ${response.code}")))
            }
        } catch (e: IOException) {
            NetworkResult.Failure(NetworkError(e))
        } catch (e: IllegalArgumentException) {
            // Not a valid http(s) URL.
            NetworkResult.Failure(NetworkError(e))
        }
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
