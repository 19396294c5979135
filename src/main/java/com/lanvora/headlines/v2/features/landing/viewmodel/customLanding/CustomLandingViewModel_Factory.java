/*
 * Builds CustomLandingViewModel instances for Dagger. The constructor stores one Provider per
 * dependency. Each call to get() asks every provider for a value and passes the eleven results
 * straight into a new view model. Nothing is cached here, so each get() yields a separate view
 * model, and whether its dependencies are shared depends only on how the supplied providers
 * behave.
 */
package com.lanvora.headlines.v2.features.landing.viewmodel.customLanding;

import com.lanvora.headlines.v2.core.utils.AppInfoUtil;
import com.lanvora.headlines.v2.core.utils.ConnectionTypeUtil;
import com.lanvora.headlines.v2.core.utils.LockScreenStateUtil;
import com.lanvora.headlines.v2.core.utils.WorkersUtil;
import com.lanvora.headlines.v2.data.network.utils.connectivity.NetworkMonitor;
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository;
import com.lanvora.headlines.v2.domain.model.repository.lockscreen.LockscreenVariantProviderRepository;
import com.lanvora.headlines.v2.features.landing.model.ExoPlayerFactory;
import com.lanvora.headlines.v2.features.landing.model.repository.AppLandingRepository;
import com.lanvora.headlines.v2.features.landing.viewmodel.AppLandingEventsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CustomLandingViewModel_Factory implements Factory<CustomLandingViewModel> {
  // The providers are assigned once in the constructor and read only in get(). Each one is
  // dereferenced on every get() and not when the factory is built, so no dependency is requested
  // until a view model is requested.
  private Provider<AppLandingRepository> appLandingRepositoryProvider;

  private Provider<AppLandingEventsTracker> appLandingEventsTrackerProvider;

  private Provider<AppInfoUtil> appInfoUtilProvider;

  private Provider<LockScreenStateUtil> lockScreenStateUtilProvider;

  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<ConnectionTypeUtil> connectionTypeUtilProvider;

  private Provider<ExoPlayerFactory> exoPlayerFactoryProvider;

  private Provider<LockscreenVariantProviderRepository> lockscreenVariantProvider;

  private Provider<WorkersUtil> workersUtilProvider;

  private Provider<ConfigurationStateRepository> configurationStateRepositoryProvider;

  // Supplies the coroutine dispatcher handed to the view model as its last constructor argument.
  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The parameter order mirrors the argument order used in get(). The view model receives its
  // arguments purely by position, so adding or reordering a dependency means changing the fields,
  // this constructor and the get() call together.
  public CustomLandingViewModel_Factory(Provider<AppLandingRepository> appLandingRepositoryProvider,
      Provider<AppLandingEventsTracker> appLandingEventsTrackerProvider,
      Provider<AppInfoUtil> appInfoUtilProvider,
      Provider<LockScreenStateUtil> lockScreenStateUtilProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ConnectionTypeUtil> connectionTypeUtilProvider,
      Provider<ExoPlayerFactory> exoPlayerFactoryProvider,
      Provider<LockscreenVariantProviderRepository> lockscreenVariantProvider,
      Provider<WorkersUtil> workersUtilProvider,
      Provider<ConfigurationStateRepository> configurationStateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.appLandingRepositoryProvider = appLandingRepositoryProvider;
    this.appLandingEventsTrackerProvider = appLandingEventsTrackerProvider;
    this.appInfoUtilProvider = appInfoUtilProvider;
    this.lockScreenStateUtilProvider = lockScreenStateUtilProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.connectionTypeUtilProvider = connectionTypeUtilProvider;
    this.exoPlayerFactoryProvider = exoPlayerFactoryProvider;
    this.lockscreenVariantProvider = lockscreenVariantProvider;
    this.workersUtilProvider = workersUtilProvider;
    this.configurationStateRepositoryProvider = configurationStateRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CustomLandingViewModel get() {
    // Provider values are fetched left to right in field order. A provider that throws stops
    // construction before the view model exists.
    return new CustomLandingViewModel(appLandingRepositoryProvider.get(), appLandingEventsTrackerProvider.get(), appInfoUtilProvider.get(), lockScreenStateUtilProvider.get(), networkMonitorProvider.get(), connectionTypeUtilProvider.get(), exoPlayerFactoryProvider.get(), lockscreenVariantProvider.get(), workersUtilProvider.get(), configurationStateRepositoryProvider.get(), ioDispatcherProvider.get());
  }
}
