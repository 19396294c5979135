/*
 * Dagger factory that builds an AdsDataSource from six providers: ads configuration, ads cache, ad
 * request port, ad context source, platform info and a coroutine scope. The constructor only
 * stores the providers. They are resolved inside get(), once each per call, so every call
 * constructs a new AdsDataSource around whatever instances the bindings supply.
 */
package com.torsano.data;

import com.torsano.data.ads.AdsCache;
import com.torsano.data.ads.AdsConfig;
import com.torsano.data.platform.PlatformInfo;
import com.torsano.domain.ads.ports.AdContextSource;
import com.torsano.domain.ads.ports.AdsRequestPort;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PlaybackSessionFactory implements Factory<AdsDataSource> {
  public final Provider<AdsConfig> adsConfigProvider;

  public final Provider<PlatformInfo> platformInfoProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<AdsCache> adsCacheProvider;

  public final Provider<AdsRequestPort> adsRequestPortProvider;

  public final Provider<AdContextSource> adContextSourceProvider;

  public PlaybackSessionFactory(Provider<AdsConfig> adsConfigProvider,
      javax.inject.Provider<PlatformInfo> platformInfoProvider,
      Provider<CoroutineScope> scopeProvider, Provider<AdsCache> adsCacheProvider,
      Provider<AdsRequestPort> adsRequestPortProvider,
      Provider<AdContextSource> adContextSourceProvider) {
    this.adsConfigProvider = adsConfigProvider;
    this.platformInfoProvider = platformInfoProvider;
    this.scopeProvider = scopeProvider;
    this.adsCacheProvider = adsCacheProvider;
    this.adsRequestPortProvider = adsRequestPortProvider;
    this.adContextSourceProvider = adContextSourceProvider;
  }

  @Override
  public final AdsDataSource get() {
    // Dependencies are resolved into locals in field order first, then passed to AdsDataSource in
    // a different order, with the cache first and the scope last. The order of resolution is set
    // by these lines, not by the constructor call, so keep both orders in mind when editing.
    AdsConfig adsConfig = adsConfigProvider.get();
    PlatformInfo platformInfo = platformInfoProvider.get();
    CoroutineScope scope = scopeProvider.get();
    AdsCache adsCache = adsCacheProvider.get();
    AdsRequestPort adsRequestPort = adsRequestPortProvider.get();
    AdContextSource adContextSource = adContextSourceProvider.get();
    return new AdsDataSource(adsCache, adsConfig, platformInfo, adContextSource, adsRequestPort, scope);
  }
}
