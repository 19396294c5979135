package com.lanvora.headlines.v2.features.landing.model.repository

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.features.landing.model.models.AppLandingModel

/** The landing screen's content (AppLandingRepositoryImpl reads it from the configuration cache). */
interface AppLandingRepository {
    suspend fun getAppLanding(): DomainResult<AppLandingModel>
}
