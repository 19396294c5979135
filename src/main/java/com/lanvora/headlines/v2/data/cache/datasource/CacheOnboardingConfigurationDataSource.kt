/*
 * Pass-through to OnboardingConfigurationDao for reading and storing the cached onboarding
 * configuration.
 */
package com.lanvora.headlines.v2.data.cache.datasource

import com.lanvora.headlines.v2.data.cache.room.dao.OnboardingConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.entities.onboarding.OnboardingConfigurationEntity
import javax.inject.Inject

/** The onboarding configuration as cached in Room. */
class CacheOnboardingConfigurationDataSource @Inject constructor(
    private val onboardingConfigurationDao: OnboardingConfigurationDao,
) {
    /**
     * The result is nullable, so callers must handle the case where no configuration is returned.
     */
    suspend fun getOnboardingConfiguration(): OnboardingConfigurationEntity? =
        onboardingConfigurationDao.getOnboardingConfiguration()

    /**
     * Returns whatever the DAO's save call returns.
     */
    suspend fun saveOnboardingConfiguration(configuration: OnboardingConfigurationEntity) =
        onboardingConfigurationDao.saveOnboardingConfiguration(configuration)
}
