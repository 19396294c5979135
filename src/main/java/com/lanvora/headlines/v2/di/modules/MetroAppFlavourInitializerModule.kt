package com.lanvora.headlines.v2.di.modules

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Holds no bindings of its own; it exists only as a module type for Hilt to install.
 */
@Module
@InstallIn
abstract class MetroAppFlavourInitializerModule
