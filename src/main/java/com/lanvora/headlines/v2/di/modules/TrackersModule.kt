package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.features.landing.viewmodel.AppLandingEventsTracker
import com.lanvora.sharedlibs.analytics.core.AnalyticsStrategy
import com.lanvora.sharedlibs.analytics.firebase.FirebaseAnalyticsStrategy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The event trackers, over Firebase Analytics. */
@Module
@InstallIn(SingletonComponent::class)
object TrackersModule {
    @Provides
    fun provideAnalyticsStrategy(strategy: FirebaseAnalyticsStrategy): AnalyticsStrategy = strategy

    @Provides
    fun provideAppLandingEventsTracker(strategy: AnalyticsStrategy) = AppLandingEventsTracker(strategy)
}
