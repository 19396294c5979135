/*
 * Hilt binds TMobileEvents to TMobileEventsImpl in the singleton component, so any injection of
 * the interface receives the implementation without a hand-written provider method.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.di.module

import com.lanvora.sharedlibs.mobile.events.tmobile.TMobileEvents
import com.lanvora.sharedlibs.mobile.events.tmobile.TMobileEventsImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class TMobileEventsAbstractModule {
    @Binds
    internal abstract fun bindTMobileEvents(impl: TMobileEventsImpl): TMobileEvents
}
