/*
 * Binds the app info and lock-screen service utility interfaces to implementation classes in the
 * flavour's utils package.
 */
package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.base.utils.metroplay.MetroPlayAppInfoUtil
import com.lanvora.headlines.v2.base.utils.metroplay.MetroPlayLockScreenServiceUtil
import com.lanvora.headlines.v2.core.utils.AppInfoUtil
import com.lanvora.headlines.v2.core.utils.LockScreenServiceUtil
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface FlavourUtilsModule {
    /**
     * These bindings are unscoped, so each injection gets whatever scope the implementation class
     * declares.
     */
    @Binds
    fun bindAppInfoUtil(impl: MetroPlayAppInfoUtil): AppInfoUtil

    @Binds
    fun bindLockScreenServiceUtil(impl: MetroPlayLockScreenServiceUtil): LockScreenServiceUtil
}
