/*
 * Builds MetroAppFlavourInitializer from three providers: mobile events, lockscreen configuration
 * and an IO coroutine scope. The providers are stored when the factory is constructed and read
 * only when get is called.
 */
package com.lanvora.headlines.v2;

import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository;
import com.lanvora.sharedlibs.mobile.events.tmobile.TMobileEvents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetroAppFlavourInitializer_Factory implements Factory<MetroAppFlavourInitializer> {
  private Provider<TMobileEvents> tmobileEventsProvider;

  private Provider<LockscreenConfigurationRepository> lockscreenConfigurationRepositoryProvider;

  private Provider<CoroutineScope> coroutineScopeIoProvider;

  public MetroAppFlavourInitializer_Factory(Provider<TMobileEvents> tmobileEventsProvider,
      Provider<LockscreenConfigurationRepository> lockscreenConfigurationRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeIoProvider) {
    this.tmobileEventsProvider = tmobileEventsProvider;
    this.lockscreenConfigurationRepositoryProvider = lockscreenConfigurationRepositoryProvider;
    this.coroutineScopeIoProvider = coroutineScopeIoProvider;
  }

  // Each call takes one value from every provider, in argument order, and constructs a new
  // initializer. This factory keeps no instance of its own, so any sharing depends on how the
  // factory itself is used.
  @Override
  public final MetroAppFlavourInitializer get() {
    return new MetroAppFlavourInitializer(tmobileEventsProvider.get(), lockscreenConfigurationRepositoryProvider.get(), coroutineScopeIoProvider.get());
  }
}
