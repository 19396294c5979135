/*
 * Builds TMobileEventsConfigProvider instances on demand for the dependency graph. The constructor
 * stores the module and two dependency providers. Each get call pulls fresh values from both
 * providers and passes them straight into TMobileEventsConfigProviderImpl.
 */
package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.TMobileEventsConfigProviderImpl
import com.lanvora.headlines.v2.core.utils.UserInfoUtil
import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository
import com.lanvora.sharedlibs.mobile.events.tmobile.provider.TMobileEventsConfigProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class TMobileEventsModule_ProvideTMobileEventsConfigProviderFactory :
    Factory<TMobileEventsConfigProvider> {
  private val module: TMobileEventsModule

  private val lockscreenConfigurationRepositoryProvider:
      Provider<LockscreenConfigurationRepository>

  private val userInfoUtilProvider: Provider<UserInfoUtil>

  constructor(
    module: TMobileEventsModule,
    lockscreenConfigurationRepositoryProvider: Provider<LockscreenConfigurationRepository>,
    userInfoUtilProvider: Provider<UserInfoUtil>) {
    this.module = module
    this.lockscreenConfigurationRepositoryProvider = lockscreenConfigurationRepositoryProvider
    this.userInfoUtilProvider = userInfoUtilProvider
  }

  /**
   * Resolves the repository first and the user info util second, matching the order
   * TMobileEventsConfigProviderImpl takes them. The result is not cached, so two calls yield two
   * separate objects.
   */
  override public fun `get`(): TMobileEventsConfigProvider = TMobileEventsConfigProviderImpl(
      lockscreenConfigurationRepositoryProvider.`get`(),
      userInfoUtilProvider.`get`()
  )
}
