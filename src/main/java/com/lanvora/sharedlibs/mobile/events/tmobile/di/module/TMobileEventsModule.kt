package com.lanvora.sharedlibs.mobile.events.tmobile.di.module

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Instances provided from this module are singleton-component scoped.
 */
@InstallIn(SingletonComponent::class)
@Module
class TMobileEventsModule
