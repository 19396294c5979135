/*
 * Binds the lock screen's notification types in the app-wide Hilt component, both built on the
 * application context. The listener is a singleton shared by all its users, while the icon util is
 * created anew for each injection.
 */
package com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications

import android.content.Context
import com.lanvora.headlines.v2.data.cache.DrawableResolver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One notification list shared by the listener service and the lock screen.
 */
@Module
@InstallIn(SingletonComponent::class)
object StatusBarNotificationsModule {
    @Provides
    @Singleton
    fun provideStatusBarNotificationsListener(
        @ApplicationContext context: Context,
    ): StatusBarNotificationsListener = StatusBarNotificationsListenerImpl(context)

    /**
     * This binding is unscoped, so each injection builds a new util from the application context
     * and the drawable resolver.
     */
    @Provides
    fun provideDynamicStatusBarNotificationsUtil(
        @ApplicationContext context: Context,
        drawableResolver: DrawableResolver,
    ): DynamicStatusBarNotificationsUtil = DynamicStatusBarNotificationsUtilImpl(context, drawableResolver)
}
