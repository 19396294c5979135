/*
 * Builds TMobileEventsImpl objects for Dagger from six dependency providers held in final fields.
 * The constructor only stores the providers, so nothing is resolved until get() runs. Each get()
 * then asks every provider for a value and passes the six results to the TMobileEventsImpl
 * constructor in a fixed order: config provider, repository, preferences, network connection type
 * observer, system time utility and the IO coroutine scope.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile;

import com.lanvora.sharedlibs.mobile.events.tmobile.prefs.TMobileEventsPreferences;
import com.lanvora.sharedlibs.mobile.events.tmobile.provider.TMobileEventsConfigProvider;
import com.lanvora.sharedlibs.mobile.events.tmobile.repository.TMobileEventsRepository;
import com.lanvora.sharelibs.core.network.connection.NetworkConnectionTypeObserver;
import com.lanvora.sharelibs.core.util.SystemTimeUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TMobileEventsImpl_Factory implements Factory<TMobileEventsImpl> {
  private final Provider<TMobileEventsConfigProvider> tmobileEventsConfigProvider;

  private final Provider<TMobileEventsRepository> tmobileEventsRepositoryProvider;

  private final Provider<TMobileEventsPreferences> tmobileEventsPreferencesProvider;

  private final Provider<NetworkConnectionTypeObserver> networkConnectionTypeObserverProvider;

  private final Provider<SystemTimeUtil> systemTimeUtilProvider;

  /**
   * Only the field name ties this CoroutineScope to IO work; the Provider type itself accepts any
   * scope.
   */
  private final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public TMobileEventsImpl_Factory(Provider<TMobileEventsConfigProvider> tmobileEventsConfigProvider,
      Provider<TMobileEventsRepository> tmobileEventsRepositoryProvider,
      Provider<TMobileEventsPreferences> tmobileEventsPreferencesProvider,
      Provider<NetworkConnectionTypeObserver> networkConnectionTypeObserverProvider,
      Provider<SystemTimeUtil> systemTimeUtilProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider) {
    this.tmobileEventsConfigProvider = tmobileEventsConfigProvider;
    this.tmobileEventsRepositoryProvider = tmobileEventsRepositoryProvider;
    this.tmobileEventsPreferencesProvider = tmobileEventsPreferencesProvider;
    this.networkConnectionTypeObserverProvider = networkConnectionTypeObserverProvider;
    this.systemTimeUtilProvider = systemTimeUtilProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
  }

  @Override
  public TMobileEventsImpl get() {
    // A new TMobileEventsImpl is created on every call; whether its dependencies are shared
    // between calls depends on how each provider is bound, not on this method.
    return new TMobileEventsImpl(tmobileEventsConfigProvider.get(), tmobileEventsRepositoryProvider.get(), tmobileEventsPreferencesProvider.get(), networkConnectionTypeObserverProvider.get(), systemTimeUtilProvider.get(), ioCoroutineScopeProvider.get());
  }
}
