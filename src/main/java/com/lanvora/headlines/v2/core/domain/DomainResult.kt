package com.lanvora.headlines.v2.core.domain

/** The outcome of a repository call: a value, or the error that stopped it. */
sealed interface DomainResult<out T> {
    data class Success<out T>(val value: T) : DomainResult<T>

    data class Failure(val error: Throwable) : DomainResult<Nothing>
}
