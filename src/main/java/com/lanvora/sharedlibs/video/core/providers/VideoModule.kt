/*
 * Binds VerticalVideoProvider to its implementation in the singleton graph, so injecting the
 * interface yields VerticalVideoProviderImpl.
 */
package com.lanvora.sharedlibs.video.core.providers

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class VideoModule {
    @Binds
    abstract fun bindVerticalVideoProvider(impl: VerticalVideoProviderImpl): VerticalVideoProvider
}
