/*
 * Tells Hilt to satisfy every AppFlavourInitializer request in the singleton component with
 * MetroAppFlavourInitializer, which Hilt must itself be able to construct.
 */
package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.MetroAppFlavourInitializer
import com.lanvora.headlines.v2.initializer.AppFlavourInitializer
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class MetroAppFlavourInitializerModule {
    @Binds
    abstract fun bindAppFlavourInitializer(initializer: MetroAppFlavourInitializer): AppFlavourInitializer
}
