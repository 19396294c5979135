package com.lanvora.headlines.v2.core.domain

/** A repository that answers with a [DomainResult]; P names the parameters it takes. */
interface DomainResultRepository<in P, out T> {
    suspend fun getDomainResult(): DomainResult<T>
}
