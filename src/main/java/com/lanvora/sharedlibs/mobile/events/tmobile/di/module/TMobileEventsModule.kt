/*
 * Supplies the network layer for the events API: a default OkHttpClient, which Hilt then passes
 * into a Retrofit-built TMobileEventsApi that converts bodies with Gson. Changing the client here
 * affects every call made through the API.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.di.module

import com.google.gson.Gson
import com.lanvora.sharedlibs.mobile.events.tmobile.network.TMobileEventsApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
class TMobileEventsModule {
    /**
     * Unscoped, so every request for a client builds a new default one.
     */
    @Provides
    internal fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    // The pixel request gives its full URL (@Url), so the base URL is never used.
    @Provides
    internal fun provideMobileEventsApi(okHttpClient: OkHttpClient): TMobileEventsApi =
        Retrofit.Builder()
            .baseUrl(UNUSED_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClient)
            .build()
            .create(TMobileEventsApi::class.java)
}
