/*
 * Wires the ad providers into the singleton graph; the app-level view provider is built around an
 * optional Google provider.
 */
package com.lanvora.lib.ads

import com.lanvora.lib.ads.core.providers.AppAdViewProvider
import com.lanvora.lib.ads.core.providers.GoogleAdViewProvider
import dagger.Binds
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Optional

/** The ad view provider over the Google ad SDK's, where a build binds one. */
@Module
@InstallIn(SingletonComponent::class)
abstract class AdsModule {
    /**
     * When no other module binds it, the Optional injected below is empty rather than breaking the
     * build.
     */
    @BindsOptionalOf
    abstract fun optionalGoogleAdViewProvider(): GoogleAdViewProvider

    @Binds
    abstract fun bindAdComponentProvider(impl: AdComponentProviderImpl): AdComponentProvider

    companion object {
        /**
         * Not scoped, so each injection builds a new AppAdViewProviderImpl.
         */
        @Provides
        fun provideAppAdViewProvider(googleAdViewProvider: Optional<GoogleAdViewProvider>): AppAdViewProvider =
            AppAdViewProviderImpl(googleAdViewProvider)
    }
}
