/*
 * Supplies TMobileEventsDataSource for Dagger: it keeps a provider of TMobileEventsApi and, on
 * each get(), resolves that API and wraps it in a new data source, so no instance is cached here.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TMobileEventsDataSource_Factory implements Factory<TMobileEventsDataSource> {
  private final Provider<TMobileEventsApi> tmobileEventsApiProvider;

  public TMobileEventsDataSource_Factory(Provider<TMobileEventsApi> tmobileEventsApiProvider) {
    this.tmobileEventsApiProvider = tmobileEventsApiProvider;
  }

  @Override
  public TMobileEventsDataSource get() {
    return new TMobileEventsDataSource(tmobileEventsApiProvider.get());
  }
}
