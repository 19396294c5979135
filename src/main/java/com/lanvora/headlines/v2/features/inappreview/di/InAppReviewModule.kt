package com.lanvora.headlines.v2.features.inappreview.di

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.lanvora.sharedlibs.inappreview.InAppReviewLibManager
import com.lanvora.sharedlibs.inappreview.InAppReviewLibManagerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Google Play's review service can't be had here: the Play review library's own FakeReviewManager
 * stands in for it (it hands over review data and completes the flow without showing anything).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class InAppReviewModule {
    @Binds
    abstract fun bindInAppReviewLibManager(impl: InAppReviewLibManagerImpl): InAppReviewLibManager

    companion object {
        @Provides
        @Singleton
        fun provideReviewManager(@ApplicationContext context: Context): ReviewManager = FakeReviewManager(context)
    }
}
