/*
 * Creates TMobileEventsConfigProviderImpl from a lockscreen configuration repository provider and
 * a user info provider, and reads those providers only inside get.
 */
package com.lanvora.headlines.v2;

import com.lanvora.headlines.v2.core.utils.UserInfoUtil;
import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TMobileEventsConfigProviderImpl_Factory implements Factory<TMobileEventsConfigProviderImpl> {
  private Provider<LockscreenConfigurationRepository> lockscreenConfigurationRepositoryProvider;

  private Provider<UserInfoUtil> userInfoUtilProvider;

  public TMobileEventsConfigProviderImpl_Factory(
      Provider<LockscreenConfigurationRepository> lockscreenConfigurationRepositoryProvider,
      Provider<UserInfoUtil> userInfoUtilProvider) {
    this.lockscreenConfigurationRepositoryProvider = lockscreenConfigurationRepositoryProvider;
    this.userInfoUtilProvider = userInfoUtilProvider;
  }

  // Each call asks both providers for a value, configuration first and then user info, and returns
  // a new instance. Nothing is cached here, so repeated calls give distinct objects.
  @Override
  public final TMobileEventsConfigProviderImpl get() {
    return new TMobileEventsConfigProviderImpl(lockscreenConfigurationRepositoryProvider.get(), userInfoUtilProvider.get());
  }
}
