/*
 * Supplies TMobileEventsConfigProvider to the singleton component by wrapping the lockscreen
 * configuration repository and the user info util in TMobileEventsConfigProviderImpl.
 */
package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.TMobileEventsConfigProviderImpl
import com.lanvora.headlines.v2.core.utils.UserInfoUtil
import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository
import com.lanvora.sharedlibs.mobile.events.tmobile.provider.TMobileEventsConfigProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class TMobileEventsModule {
    /**
     * No scope annotation is present, so each injection site that asks for the provider gets a new
     * TMobileEventsConfigProviderImpl rather than a shared one.
     */
    @Provides
    fun provideTMobileEventsConfigProvider(
        lockscreenConfigurationRepository: LockscreenConfigurationRepository,
        userInfoUtil: UserInfoUtil,
    ): TMobileEventsConfigProvider = TMobileEventsConfigProviderImpl(lockscreenConfigurationRepository, userInfoUtil)
}
