/*
 * Wires the Room database, its DAOs and the repositories that use them into the singleton
 * component. The database is built once, and every DAO is read from that one instance, so all
 * repositories work on the same store. Bindings marked @Singleton share one instance; the rest
 * follow whatever scope their implementation class declares.
 */
package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.data.cache.room.dao.OnboardingCampaignDao
import com.lanvora.headlines.v2.features.landing.model.repository.AppLandingRepository
import com.lanvora.headlines.v2.features.landing.model.repository.AppLandingRepositoryImpl
import android.content.Context
import androidx.room.Room
import com.lanvora.headlines.v2.data.cache.room.HeadlinesDatabase
import com.lanvora.headlines.v2.data.cache.room.dao.ChipsDao
import com.lanvora.headlines.v2.data.cache.room.dao.ConfigurationStateDao
import com.lanvora.headlines.v2.data.cache.room.dao.GroupedTopicsConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.LandingPageConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.LockscreenConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.OnboardingConfigurationDao
import com.lanvora.headlines.v2.data.cache.room.dao.UngroupedTopicsConfigurationDao
import com.lanvora.headlines.v2.data.repository.ChipsRepositoryImpl
import com.lanvora.headlines.v2.data.repository.EssentialConfigurationRepositoryImpl
import com.lanvora.headlines.v2.data.repository.ConfigurationStateRepositoryImpl
import com.lanvora.headlines.v2.data.repository.LockscreenConfigurationRepositoryImpl
import com.lanvora.headlines.v2.data.repository.LockscreenVariantProviderRepositoryImpl
import com.lanvora.headlines.v2.domain.model.repository.ChipsRepository
import com.lanvora.headlines.v2.domain.model.repository.EssentialConfigurationRepository
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository
import com.lanvora.headlines.v2.domain.model.repository.lockscreen.LockscreenVariantProviderRepository
import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Provides the Room database, its DAOs and the repositories over them. */
@Module
@InstallIn(SingletonComponent::class)
abstract class DatabaseModule {

    @Binds
    @Singleton
    abstract fun bindConfigurationStateRepository(impl: ConfigurationStateRepositoryImpl): ConfigurationStateRepository

    @Binds
    @Singleton
    abstract fun bindChipsRepository(impl: ChipsRepositoryImpl): ChipsRepository

    @Binds
    @Singleton
    abstract fun bindEssentialConfigurationRepository(impl: EssentialConfigurationRepositoryImpl): EssentialConfigurationRepository

    @Binds
    @Singleton
    abstract fun bindLockscreenConfigurationRepository(impl: LockscreenConfigurationRepositoryImpl): LockscreenConfigurationRepository

    @Binds
    abstract fun bindLockscreenVariantProviderRepository(impl: LockscreenVariantProviderRepositoryImpl): LockscreenVariantProviderRepository

    /**
     * Unscoped: each injection builds a new AppLandingRepositoryImpl unless that class declares a
     * scope.
     */
    @Binds
    abstract fun bindAppLandingRepository(impl: AppLandingRepositoryImpl): AppLandingRepository

    /**
     * Written with fully qualified names because neither type is imported in this file.
     * ModularRepositoryImpl has no scope annotation, so each injection builds a new instance with
     * its own Gson.
     */
    @Binds
    abstract fun bindModularRepository(impl: com.lanvora.headlines.v2.data.repository.ModularRepositoryImpl): com.lanvora.headlines.v2.domain.model.repository.modular.ModularRepository

    companion object {
        /**
         * Singleton, so the component holds one database. It is built from the application context
         * with HeadlinesDatabase.DATABASE_NAME and no further builder options.
         */
        @Provides
        @Singleton
        fun provideDatabase(@ApplicationContext context: Context): HeadlinesDatabase =
            Room.databaseBuilder(context, HeadlinesDatabase::class.java, HeadlinesDatabase.DATABASE_NAME).build()

        /**
         * DAO providers are unscoped, so each injection calls the database's getter again, always
         * on the one shared database.
         */
        @Provides
        fun provideConfigurationStateDao(database: HeadlinesDatabase): ConfigurationStateDao =
            database.configurationStateDao()

        @Provides
        fun provideChipsDao(database: HeadlinesDatabase): ChipsDao = database.chipsDao()

        @Provides
        fun provideLandingPageConfigurationDao(database: HeadlinesDatabase): LandingPageConfigurationDao =
            database.landingPageConfigurationDao()

        @Provides
        fun provideLockscreenConfigurationDao(database: HeadlinesDatabase): LockscreenConfigurationDao =
            database.lockscreenConfigurationDao()

        @Provides
        fun provideOnboardingConfigurationDao(database: HeadlinesDatabase): OnboardingConfigurationDao =
            database.onboardingConfigurationDao()

        @Provides
        fun provideOnboardingCampaignDao(database: HeadlinesDatabase): OnboardingCampaignDao = database.onboardingCampaignDao()

        @Provides
        fun provideGroupedTopicsConfigurationDao(database: HeadlinesDatabase): GroupedTopicsConfigurationDao =
            database.groupedTopicsConfigurationDao()

        @Provides
        fun provideUngroupedTopicsConfigurationDao(database: HeadlinesDatabase): UngroupedTopicsConfigurationDao =
            database.ungroupedTopicsConfigurationDao()

        /**
         * There is no declared return type, so the binding's type is whatever the database method
         * returns; changing that method's return type changes what can be injected.
         */
        @Provides
        fun provideLockscreenModularItemsDao(database: HeadlinesDatabase) = database.lockscreenModularItemsDao()
    }
}
