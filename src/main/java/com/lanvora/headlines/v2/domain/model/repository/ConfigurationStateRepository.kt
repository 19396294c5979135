package com.lanvora.headlines.v2.domain.model.repository

/**
 * Tells whether the essential configuration has been synced from the backend and records it.
 */
interface ConfigurationStateRepository {
    suspend fun isEssentialConfigLoaded(): Boolean

    suspend fun setEssentialConfigLoaded(loaded: Boolean)
}
