package com.lanvora.headlines.v2.inappupdate.di

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Google Play's update service can't be had here: the Play app-update library's own
 * FakeAppUpdateManager stands in for it. It answers "no update" unless one is set on it.
 */
@Module
@InstallIn(SingletonComponent::class)
object InAppUpdateModule {
    @Provides
    @Singleton
    fun provideAppUpdateManager(@ApplicationContext context: Context): AppUpdateManager = FakeAppUpdateManager(context)
}
