/*
 * Serves the landing screen's content from the cached landing page configuration, and syncs the
 * essential configuration only when the cache has none. getAppLanding reads the cache first. If
 * that is empty, it syncs and reads again. It maps the stored entity to AppLandingModel through
 * toModel.
 */
package com.lanvora.headlines.v2.features.landing.model.repository

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.models.configuration.ItemAction
import com.lanvora.headlines.v2.data.cache.datasource.CacheLandingPageConfigurationDataSource
import com.lanvora.headlines.v2.data.cache.room.entities.landing.LandingPageEntity
import com.lanvora.headlines.v2.domain.model.repository.EssentialConfigurationRepository
import com.lanvora.headlines.v2.features.landing.model.models.AppLandingModel
import com.lanvora.headlines.v2.features.landing.model.models.ListItemModel
import com.lanvora.headlines.v2.features.landing.model.models.TextAnimationModel
import javax.inject.Inject

/**
 * Keeps no state between calls, so each call reads the cache afresh.
 */
class AppLandingRepositoryImpl @Inject constructor(
    private val cacheLandingPageConfigurationDataSource: CacheLandingPageConfigurationDataSource,
    private val essentialConfigurationRepository: EssentialConfigurationRepository,
) : AppLandingRepository {

    /** The cached landing page; on a fresh install the essential configuration is fetched first. */
    override suspend fun getAppLanding(): DomainResult<AppLandingModel> {
        // A cached page is returned at once, with no sync and no network call.
        cacheLandingPageConfigurationDataSource.getLandingPage()?.let { return DomainResult.Success(it.toModel()) }
        val sync = essentialConfigurationRepository.syncEssentialConfiguration()
        // A failed sync is passed on unchanged, so the caller sees the sync's own error.
        if (sync is DomainResult.Failure) return sync
        // After a successful sync the cache is read a second time; if it still has no landing
        // page, the result is a Failure carrying IllegalStateException.
        return cacheLandingPageConfigurationDataSource.getLandingPage()?.let { DomainResult.Success(it.toModel()) }
            ?: DomainResult.Failure(IllegalStateException("No landing page configuration"))
    }

    /**
     * An action is matched to an ItemAction by its exact enum name; an unknown or differently
     * cased string gives a null itemAction, and onEvent then ignores clicks on that button.
     * isDisabled and disabledMessage keep their defaults, false and "".
     */
    private fun LandingPageEntity.toModel() = AppLandingModel(
        title = headerDescription,
        logoUrl = welcomeImageUrl,
        buttons = listItems.map { item ->
            ListItemModel(item.title, item.description, ItemAction.entries.firstOrNull { it.name == item.action })
        },
        videoUrl = videoUrl,
        backgroundAnimationUrl = backgroundAnimationUrl,
        foregroundAnimationUrl = foregroundAnimationUrl,
        textAnimation = textAnimation?.let { TextAnimationModel(lottieUrl = it.url, htmlText = it.text) },
        footer = footerDescription,
    )
}
