/*
 * Defines qualifiers for application-wide coroutine scopes and the IO dispatcher, and provides
 * them in the singleton component.
 */
package com.lanvora.headlines.v2.di.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The application-wide scope on the IO dispatcher. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CoroutineScopeIo

/** The application-wide scope on the main dispatcher. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CoroutineScopeMain

/** The application-wide scope on the default dispatcher. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CoroutineScopeDefault

/** The IO dispatcher. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopesModule {

    /**
     * Singleton, so every injection shares one scope. SupervisorJob keeps one child's failure from
     * cancelling the scope or its other children.
     */
    @Provides
    @Singleton
    @CoroutineScopeIo
    fun provideCoroutineScopeIo(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Work launched here runs on Dispatchers.Main, with the same sharing and failure rules as the
     * IO scope.
     */
    @Provides
    @Singleton
    @CoroutineScopeMain
    fun provideCoroutineScopeMain(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @Provides
    @Singleton
    @CoroutineScopeDefault
    fun provideCoroutineScopeDefault(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Unscoped, but Dispatchers.IO is one shared object, so every injection gets the same
     * dispatcher.
     */
    @Provides
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
