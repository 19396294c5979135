/*
 * Downloads the landing page, onboarding and grouped topics configurations, stores each in its
 * cache, then marks the essential configuration as loaded. The three network calls run one after
 * another in the order written. The first one that throws stops the rest and the method returns a
 * Failure.
 */
package com.lanvora.headlines.v2.data.repository

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.data.cache.datasource.CacheLandingPageConfigurationDataSource
import com.lanvora.headlines.v2.data.cache.datasource.CacheOnboardingConfigurationDataSource
import com.lanvora.headlines.v2.data.cache.room.dao.GroupedTopicsConfigurationDao
import com.lanvora.headlines.v2.data.network.HeadlinesApi
import com.lanvora.headlines.v2.domain.model.repository.EssentialConfigurationRepository
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class EssentialConfigurationRepositoryImpl @Inject constructor(
    private val api: HeadlinesApi,
    private val cacheLandingPageConfigurationDataSource: CacheLandingPageConfigurationDataSource,
    private val cacheOnboardingConfigurationDataSource: CacheOnboardingConfigurationDataSource,
    private val groupedTopicsConfigurationDao: GroupedTopicsConfigurationDao,
    private val configurationStateRepository: ConfigurationStateRepository,
) : EssentialConfigurationRepository {

    /** All parts are fetched before anything is written, so a failed fetch leaves the cache as it was. */
    override suspend fun syncEssentialConfiguration(): DomainResult<Unit> {
        val (landingPage, onboarding, groupedTopics) = try {
            Triple(api.getLandingPageConfiguration(), api.getOnboardingConfiguration(), api.getGroupedTopicsConfiguration())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return DomainResult.Failure(e)
        }
        // Save errors are not caught here. If a save throws, the exception reaches the caller,
        // earlier saves stay written and the loaded flag stays unchanged.
        cacheLandingPageConfigurationDataSource.saveLandingPage(landingPage)
        cacheOnboardingConfigurationDataSource.saveOnboardingConfiguration(onboarding)
        groupedTopicsConfigurationDao.saveGroupedTopicsConfiguration(groupedTopics)
        // This is set last, so the flag turns true only after all three saves have returned.
        configurationStateRepository.setEssentialConfigLoaded(true)
        return DomainResult.Success(Unit)
    }
}
