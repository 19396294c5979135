package com.lanvora.headlines.v2.di.modules

import android.content.Context
import androidx.room.Room
import com.lanvora.headlines.v2.data.cache.room.HeadlinesDatabase
import com.lanvora.headlines.v2.data.cache.room.dao.ConfigurationStateDao
import com.lanvora.headlines.v2.data.repository.ConfigurationStateRepositoryImpl
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository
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

    companion object {
        @Provides
        @Singleton
        fun provideDatabase(@ApplicationContext context: Context): HeadlinesDatabase =
            Room.databaseBuilder(context, HeadlinesDatabase::class.java, HeadlinesDatabase.DATABASE_NAME).build()

        @Provides
        fun provideConfigurationStateDao(database: HeadlinesDatabase): ConfigurationStateDao =
            database.configurationStateDao()
    }
}
