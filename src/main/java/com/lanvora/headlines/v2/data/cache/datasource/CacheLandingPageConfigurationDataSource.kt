/*
 * Pass-through to LandingPageConfigurationDao for reading and storing the cached landing page.
 */
package com.lanvora.headlines.v2.data.cache.datasource

import com.lanvora.headlines.v2.data.cache.room.dao.LandingPageConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.entities.landing.LandingPageEntity
import javax.inject.Inject

/** The landing page configuration as cached in Room. */
class CacheLandingPageConfigurationDataSource @Inject constructor(
    private val landingPageConfigurationDao: LandingPageConfigurationDao,
) {
    /**
     * The result is nullable, so callers must handle the case where no configuration is returned.
     */
    suspend fun getLandingPage(): LandingPageEntity? = landingPageConfigurationDao.getLandingPageConfiguration()

    /**
     * Returns whatever the DAO's save call returns.
     */
    suspend fun saveLandingPage(landingPage: LandingPageEntity) =
        landingPageConfigurationDao.saveLandingPageConfiguration(landingPage)
}
