package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.initializer.AppFlavourInitializer
import dagger.BindsOptionalOf
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * MainApp takes an Optional<AppFlavourInitializer>: a flavour may bind one (MetroAppFlavourInitializerModule).
 */
@Module
@InstallIn(SingletonComponent::class)
interface AppFlavourInitializerModule {
    @BindsOptionalOf
    fun optionalAppFlavourInitializer(): AppFlavourInitializer
}
