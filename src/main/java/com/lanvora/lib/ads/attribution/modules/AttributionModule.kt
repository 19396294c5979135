/*
 * Supplies the AttributionHandler of the singleton graph from the application context, the IO
 * coroutine scope and remote config.
 */
package com.lanvora.lib.ads.attribution.modules

import android.content.Context
import android.os.Build
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.headlines.v2.di.modules.CoroutineScopeIo
import com.lanvora.lib.ads.attribution.AttributionHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/** The ad-click attribution handler; below Android 13 there is no measurement manager to wrap. */
@Module
@InstallIn(SingletonComponent::class)
object AttributionModule {
    /**
     * Because this is scoped, every consumer shares one handler and its IO scope. The SDK check
     * therefore runs only once, when the handler is first built.
     */
    @Provides
    @Singleton
    fun provideAttributionHandler(
        @ApplicationContext context: Context,
        @CoroutineScopeIo coroutineScopeIo: CoroutineScope,
        appRemoteConfig: AppRemoteConfig,
    ): AttributionHandler = AttributionHandler(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) AttributionWrapper(context) else null,
        coroutineScopeIo,
        appRemoteConfig,
    )
}
