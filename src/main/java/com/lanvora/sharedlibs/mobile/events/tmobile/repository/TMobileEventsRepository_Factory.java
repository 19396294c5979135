/*
 * Supplies TMobileEventsRepository for Dagger from four dependency providers. The constructor only
 * stores them. Each get() resolves the data source, config provider, system time utility and
 * advertising info utility, in that order, and passes them to a new repository.
 */
package com.lanvora.sharedlibs.mobile.events.tmobile.repository;

import com.lanvora.sharedlibs.mobile.events.tmobile.network.TMobileEventsDataSource;
import com.lanvora.sharedlibs.mobile.events.tmobile.provider.TMobileEventsConfigProvider;
import com.lanvora.sharelibs.core.device.AdvertisingInfoUtil;
import com.lanvora.sharelibs.core.util.SystemTimeUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TMobileEventsRepository_Factory implements Factory<TMobileEventsRepository> {
  private final Provider<TMobileEventsDataSource> tmobileEventsDataSourceProvider;

  private final Provider<TMobileEventsConfigProvider> tmobileEventsConfigProvider;

  private final Provider<SystemTimeUtil> systemTimeUtilProvider;

  /**
   * Resolved last in get(), after the data source, the config provider and the time utility.
   */
  private final Provider<AdvertisingInfoUtil> advertisingInfoUtilProvider;

  public TMobileEventsRepository_Factory(
      Provider<TMobileEventsDataSource> tmobileEventsDataSourceProvider,
      Provider<TMobileEventsConfigProvider> tmobileEventsConfigProvider,
      Provider<SystemTimeUtil> systemTimeUtilProvider,
      Provider<AdvertisingInfoUtil> advertisingInfoUtilProvider) {
    this.tmobileEventsDataSourceProvider = tmobileEventsDataSourceProvider;
    this.tmobileEventsConfigProvider = tmobileEventsConfigProvider;
    this.systemTimeUtilProvider = systemTimeUtilProvider;
    this.advertisingInfoUtilProvider = advertisingInfoUtilProvider;
  }

  @Override
  public TMobileEventsRepository get() {
    // A new repository is built per call. The four parameter types all differ, so passing these
    // arguments in any other order would not compile.
    return new TMobileEventsRepository(tmobileEventsDataSourceProvider.get(), tmobileEventsConfigProvider.get(), systemTimeUtilProvider.get(), advertisingInfoUtilProvider.get());
  }
}
