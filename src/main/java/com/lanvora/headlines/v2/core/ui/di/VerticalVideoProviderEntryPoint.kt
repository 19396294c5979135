package com.lanvora.headlines.v2.core.ui.di

import com.lanvora.sharedlibs.video.core.providers.VerticalVideoProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** How composables reach the app's vertical video provider. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface VerticalVideoProviderEntryPoint {
    fun verticalVideoProvider(): VerticalVideoProvider
}
