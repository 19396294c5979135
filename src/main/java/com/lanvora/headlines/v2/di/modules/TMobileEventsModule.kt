package com.lanvora.headlines.v2.di.modules

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no provider methods here; the factory builds its product directly rather than calling
 * into this module.
 */
@Module
@InstallIn
class TMobileEventsModule
