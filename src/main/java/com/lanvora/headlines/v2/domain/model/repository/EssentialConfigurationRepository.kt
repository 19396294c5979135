package com.lanvora.headlines.v2.domain.model.repository

import com.lanvora.headlines.v2.core.domain.DomainResult

/** The essential configuration (landing page, onboarding, grouped topics) kept in the cache from the backend. */
interface EssentialConfigurationRepository {
    /** Fetches the essential configuration, stores it and records it as loaded. */
    suspend fun syncEssentialConfiguration(): DomainResult<Unit>
}
