package com.lanvora.sharelibs.core.network

/** The outcome of a network call: its value, or the error that ended it. */
sealed interface NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>

    data class Failure(val error: NetworkError) : NetworkResult<Nothing>
}

/** Why a call failed: the exception thrown, or one standing for an unsuccessful HTTP status. */
data class NetworkError(val exception: Throwable?)
