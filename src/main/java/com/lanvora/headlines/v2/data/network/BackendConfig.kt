package com.lanvora.headlines.v2.data.network

/**
 * Where the backend lives: [host] is BuildConfig.BASE_URL with its placeholders filled. The
 * setting `headlines.backend.url` (a system property) points the app at another base URL, such as
 * the loopback stand-in of README.
 */
class BackendConfig(val host: String) {
    val baseUrl: String
        get() = System.getProperty(BASE_URL_SETTING)?.takeIf { it.isNotBlank() }?.let { if (it.endsWith("/")) it else "$it/" }
            ?: "https://$host/"

    companion object {
        const val BASE_URL_SETTING = "headlines.backend.url"
    }
}
