package com.lanvora.headlines.v2.di.modules.analytics

import android.content.Context
import com.lanvora.headlines.v2.BuildConfig
import com.lanvora.headlines.v2.core.Flavour
import com.lanvora.headlines.v2.core.utils.UserInfoUtil
import com.lanvora.sharedlibs.analytics.backend.BackendAnalyticsStrategy
import com.lanvora.sharedlibs.analytics.backend.core.BackendAnalyticsContextFactory
import com.lanvora.sharedlibs.analytics.core.AnalyticsStrategy
import com.lanvora.sharedlibs.analytics.backend.data.network.EventServiceConfig
import com.lanvora.sharelibs.core.device.AdvertisingInfoUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/** The backend analytics: where the event ingestion service is, and the context each event carries. */
@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {
    // BuildConfig.EVENT_INGESTION_URL with its placeholders filled from this build's flavour and
    // carrier, as BuildConfigModule does for the backend; ONLINE_PLUS takes the "fixip-" host on
    // port 8443, every other flavour the plain host on 443.
    @Provides
    fun provideEventServiceConfig(): EventServiceConfig {
        val onlinePlus = Flavour.current == Flavour.ONLINE_PLUS
        val host = BuildConfig.EVENT_INGESTION_URL
            .replace("<custom-prefix>", if (onlinePlus) "fixip-" else "")
            .replace("<flavour>", BuildConfig.FLAVOR_flavour, ignoreCase = true)
            .replace("<mno>", BuildConfig.MNO, ignoreCase = true)
        return EventServiceConfig(host, if (onlinePlus) 8443 else 443)
    }

    @Provides
    fun provideBackendAnalyticsContextFactory(
        @ApplicationContext context: Context,
        advertisingInfoUtil: AdvertisingInfoUtil,
        userInfoUtil: UserInfoUtil,
    ): BackendAnalyticsContextFactory = BackendAnalyticsContextFactory(context, advertisingInfoUtil, userInfoUtil::getUserId)

    /** The program's trackers send their events to the backend. */
    @Provides
    fun provideAnalyticsStrategy(strategy: BackendAnalyticsStrategy): AnalyticsStrategy = strategy
}
