/*
 * Binds data-layer interfaces to their implementations in the singleton component, so injecting an
 * interface yields the class named here.
 */
package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.data.network.utils.connectivity.ConnectivityPostApi24Strategy
import com.lanvora.headlines.v2.data.network.utils.connectivity.NetworkMonitor
import com.lanvora.headlines.v2.data.repository.ExtendedLoggerRepositoryImpl
import com.lanvora.headlines.v2.data.repository.LockscreenContentsRepositoryImpl
import com.lanvora.headlines.v2.data.repository.StoryTellerRepositoryImpl
import com.lanvora.headlines.v2.domain.model.repository.ExtendedLoggerRepository
import com.lanvora.headlines.v2.domain.model.repository.StoryTellerRepository
import com.lanvora.headlines.v2.features.lockscreen.model.repository.contents.LockscreenContentsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Binds the data layer's types that are not over Room: connectivity and MainApp's repositories. */
@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {
    /**
     * Scoped, so all injections of NetworkMonitor share one ConnectivityPostApi24Strategy.
     */
    @Binds
    @Singleton
    abstract fun bindNetworkMonitor(impl: ConnectivityPostApi24Strategy): NetworkMonitor

    /**
     * Scoped, so one instance serves every StoryTellerRepository injection.
     */
    @Binds
    @Singleton
    abstract fun bindStoryTellerRepository(impl: StoryTellerRepositoryImpl): StoryTellerRepository

    @Binds
    @Singleton
    abstract fun bindExtendedLoggerRepository(impl: ExtendedLoggerRepositoryImpl): ExtendedLoggerRepository

    /**
     * Unscoped, and the class carries no scope of its own, so each injection gets a new
     * LockscreenContentsRepositoryImpl.
     */
    @Binds
    abstract fun bindLockscreenContentsRepository(impl: LockscreenContentsRepositoryImpl): LockscreenContentsRepository
}
