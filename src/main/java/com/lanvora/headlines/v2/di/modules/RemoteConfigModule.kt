/*
 * Wraps the Firebase Remote Config singleton once and builds the program's AppRemoteConfig over
 * that wrapper, both kept for the app's lifetime.
 */
package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.headlines.v2.data.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RemoteConfigModule {

    /**
     * The fully qualified name separates Firebase's class from the program's wrapper, which has
     * the same simple name.
     */
    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig =
        FirebaseRemoteConfig(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance())

    @Provides
    @Singleton
    fun provideAppRemoteConfig(remoteConfig: FirebaseRemoteConfig): AppRemoteConfig = AppRemoteConfig(remoteConfig)
}
