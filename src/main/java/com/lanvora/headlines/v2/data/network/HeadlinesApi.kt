/*
 * Declares the Retrofit GET endpoints the repositories call. Each suspend function returns the
 * parsed body, or throws on a transport failure or a non-2xx status. The paths are relative, so
 * Retrofit resolves them against the base URL, which must end in "/", as BackendConfig.baseUrl
 * does. Room entities double as response models. Their @ColumnInfo and @Embedded names rename only
 * database columns, not JSON keys.
 */
package com.lanvora.headlines.v2.data.network

import com.lanvora.headlines.v2.data.cache.room.entities.chips.ChipEntity
import com.lanvora.headlines.v2.data.cache.room.entities.landing.LandingPageEntity
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.configuration.LockscreenConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.GroupedTopicsConfigurationEntity
import com.lanvora.headlines.v2.data.cache.room.entities.personalizeTopics.UngroupedTopicsConfigurationEntity
import com.lanvora.headlines.v2.features.lockscreen.model.repository.contents.ContentItemResponse
import com.lanvora.headlines.v2.data.repository.DiscoveryGroupResponse
import retrofit2.http.GET
import retrofit2.http.Path

/** The backend's configuration and content endpoints, answered in the cache's own shape. */
interface HeadlinesApi {
    /**
     * ChipsRepositoryImpl replaces the whole chips cache with this list.
     */
    @GET("v1/chips")
    suspend fun getChips(): List<ChipEntity>

    @GET("v1/configuration/lockscreen")
    suspend fun getLockscreenConfiguration(): LockscreenConfigurationEntity

    @GET("v1/configuration/landing")
    suspend fun getLandingPageConfiguration(): LandingPageEntity

    @GET("v1/configuration/onboarding")
    suspend fun getOnboardingConfiguration(): OnboardingConfigurationEntity

    @GET("v1/configuration/grouped-topics")
    suspend fun getGroupedTopicsConfiguration(): GroupedTopicsConfigurationEntity

    @GET("v1/configuration/ungrouped-topics")
    suspend fun getUngroupedTopicsConfiguration(): UngroupedTopicsConfigurationEntity

    @GET("v1/lockscreen/contents")
    suspend fun getLockscreenContents(): List<ContentItemResponse>

    @GET("v1/lockscreen/modular")
    suspend fun getLockscreenModularGroups(): List<com.lanvora.headlines.v2.domain.model.repository.modular.ModularGroupResponse>

    @GET("v1/discovery/feed")
    suspend fun getDiscoveryFeed(): List<DiscoveryGroupResponse>

    @GET("v1/discovery/categories/{category}")
    suspend fun getCategoryContents(@Path("category") category: String): List<ContentItemResponse>
}
