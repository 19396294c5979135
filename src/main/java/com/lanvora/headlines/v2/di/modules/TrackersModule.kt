package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.core.utils.ChangeAppEnablementUtil
import com.lanvora.headlines.v2.features.landing.viewmodel.AppLandingEventsTracker
import com.lanvora.headlines.v2.features.onboarding.model.OnboardNotificationHandler
import com.lanvora.headlines.v2.features.onboarding.model.OnboardNotificationTracker
import com.lanvora.headlines.v2.features.onboarding.model.repository.OnboardingCampaignRepository
import com.lanvora.headlines.v2.features.onboarding.model.repository.OnboardingRepository
import com.lanvora.sharedlibs.analytics.backend.BackendAnalyticsStrategy
import com.lanvora.sharedlibs.analytics.core.AnalyticsStrategy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The event trackers, over the backend's event ingestion (BackendAnalyticsStrategy), and the push
 * campaign handler that reports through one.
 */
@Module
@InstallIn(SingletonComponent::class)
object TrackersModule {
    @Provides
    fun provideAnalyticsStrategy(strategy: BackendAnalyticsStrategy): AnalyticsStrategy = strategy

    @Provides
    fun provideAppLandingEventsTracker(strategy: AnalyticsStrategy) = AppLandingEventsTracker(strategy)

    @Provides
    fun provideOnboardNotificationTracker(strategy: AnalyticsStrategy) = OnboardNotificationTracker(strategy)

    @Provides
    fun provideOnboardNotificationHandler(
        onboardingCampaignRepository: OnboardingCampaignRepository,
        onboardingRepository: OnboardingRepository,
        appEnablementUtil: ChangeAppEnablementUtil,
        onboardNotificationTracker: OnboardNotificationTracker,
    ) = OnboardNotificationHandler(onboardingCampaignRepository, onboardingRepository, appEnablementUtil, onboardNotificationTracker)
}
