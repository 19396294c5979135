package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.BuildConfig
import com.lanvora.headlines.v2.data.network.BackendConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object BuildConfigModule {
    // BuildConfig.BASE_URL with its placeholders filled from this build's flavour and carrier
    // (the committed factory filled them with other values).
    @Provides
    fun provideBackendConfig(): BackendConfig = BackendConfig(
        BuildConfig.BASE_URL
            .replace("<flavour>", BuildConfig.FLAVOR_flavour, ignoreCase = true)
            .replace("<mno>", BuildConfig.MNO, ignoreCase = true)
    )
}
