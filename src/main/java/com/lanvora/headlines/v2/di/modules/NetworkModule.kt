/*
 * Builds one Retrofit HeadlinesApi for the whole program, with Gson turning JSON bodies into its
 * types.
 */
package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.data.network.BackendConfig
import com.lanvora.headlines.v2.data.network.HeadlinesApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Provides the backend's API client at the address BackendConfig gives. */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    /**
     * Retrofit's baseUrl throws when the address is malformed or its path lacks a trailing slash,
     * so a bad BackendConfig fails on first injection.
     */
    @Provides
    @Singleton
    fun provideHeadlinesApi(backendConfig: BackendConfig): HeadlinesApi =
        Retrofit.Builder()
            .baseUrl(backendConfig.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HeadlinesApi::class.java)
}
