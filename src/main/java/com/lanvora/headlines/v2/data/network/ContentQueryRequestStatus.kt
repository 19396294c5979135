package com.lanvora.headlines.v2.data.network

/** The outcome of asking a launcher data source (MS, ADAPT, MVS, IGNITE) to launch the lock screen. */
sealed class ContentQueryRequestStatus {
    abstract val message: String

    data class Success(override val message: String) : ContentQueryRequestStatus()

    data class Fail(override val message: String) : ContentQueryRequestStatus()

    data class Error(val throwable: Throwable, override val message: String) : ContentQueryRequestStatus()
}
