/*
 * Builds the minus-one card's dependencies for the singleton component: a navigation manager bound
 * to MainActivity's deep-link scheme, a repository over the string resolver and the cached
 * landing-page configuration, and an events tracker over the shared analytics strategy. None of
 * the providers is scoped, so each injection builds a new instance.
 */
package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.activities.MainActivity
import com.lanvora.headlines.v2.core.minusone.MinusOneNavigationManager
import com.lanvora.headlines.v2.data.cache.StringResolver
import com.lanvora.headlines.v2.data.cache.datasource.CacheLandingPageConfigurationDataSource
import com.lanvora.headlines.v2.features.minusone.analytics.MinusOneEventsTracker
import com.lanvora.headlines.v2.features.minusone.model.repository.MinusOneRepository
import com.lanvora.headlines.v2.minusone.MinusOneNavigationManagerImpl
import com.lanvora.sharedlibs.analytics.core.AnalyticsStrategy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object MinusOneModule {
    /** The card's taps open MainActivity through its deep links. */
    @Provides
    fun provideMinusOneNavigationManager(): MinusOneNavigationManager =
        MinusOneNavigationManagerImpl(MainActivity.DEEP_LINK_SCHEME)

    @Provides
    fun provideMinusOneRepository(
        stringResolver: StringResolver,
        cacheLandingPageConfigurationDataSource: CacheLandingPageConfigurationDataSource,
    ) = MinusOneRepository(stringResolver, cacheLandingPageConfigurationDataSource)

    /**
     * Reports through whichever AnalyticsStrategy the graph binds, so the card's events go where
     * the rest of the program's events go.
     */
    @Provides
    fun provideMinusOneEventsTracker(analyticsStrategy: AnalyticsStrategy) = MinusOneEventsTracker(analyticsStrategy)
}
