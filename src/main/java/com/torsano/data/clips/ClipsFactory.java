/*
 * Dagger factory that builds a Clips component from ten dependencies: clip ports and caches, ads
 * configuration, platform info, shared clips UI state, a coroutine dispatcher, a provider
 * registry, an Android Context and the stories source. The constructor only stores the providers.
 * Each get() resolves every one of them once and constructs a new Clips.
 */
package com.torsano.data.clips;

import android.content.Context;

import com.torsano.data.ads.AdsConfig;
import com.torsano.data.clips.ports.ClipCachePort;
import com.torsano.data.clips.ports.ClipsCachePort;
import com.torsano.data.clips.ports.ClipsPort;
import com.torsano.data.platform.PlatformInfo;
import com.torsano.data.stories.StoriesSource;
import com.torsano.ui.common.ClipsState;
import com.torsano.ui.di.provider.ProviderRegistry;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClipsFactory implements Factory<Clips> {
  public final Provider<ClipsPort> clipsPortProvider;

  public final Provider<ClipCachePort> clipCachePortProvider;

  public final Provider<ClipsCachePort> clipsCachePortProvider;

  public final Provider<AdsConfig> adsConfigProvider;

  public final Provider<PlatformInfo> platformInfoProvider;

  public final Provider<ClipsState> clipsStateProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<ProviderRegistry> providerRegistryProvider;

  /**
   * Unlike the other fields, the Android Context is held as a Dagger Factory rather than a
   * Provider, and get() calls it the same way.
   */
  public final Factory<Context> contextProvider;

  public final Provider<StoriesSource> storiesSourceProvider;

  public ClipsFactory(dagger.internal.Provider<ClipsPort> clipsPortProvider,
      dagger.internal.Provider<ClipCachePort> clipCachePortProvider,
      javax.inject.Provider<ClipsCachePort> clipsCachePortProvider,
      javax.inject.Provider<AdsConfig> adsConfigProvider,
      javax.inject.Provider<PlatformInfo> platformInfoProvider,
      dagger.internal.Provider<ClipsState> clipsStateProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<ProviderRegistry> providerRegistryProvider,
      Factory<Context> contextProvider, Provider<StoriesSource> storiesSourceProvider) {
    this.clipsPortProvider = clipsPortProvider;
    this.clipCachePortProvider = clipCachePortProvider;
    this.clipsCachePortProvider = clipsCachePortProvider;
    this.adsConfigProvider = adsConfigProvider;
    this.platformInfoProvider = platformInfoProvider;
    this.clipsStateProvider = clipsStateProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.providerRegistryProvider = providerRegistryProvider;
    this.contextProvider = contextProvider;
    this.storiesSourceProvider = storiesSourceProvider;
  }

  @Override
  public final Clips get() {
    // Arguments are passed in field order and must match the Clips constructor. Resolution runs
    // left to right, so a provider that throws keeps all later ones from being asked.
    return new Clips(clipsPortProvider.get(), clipCachePortProvider.get(), clipsCachePortProvider.get(), adsConfigProvider.get(), platformInfoProvider.get(), clipsStateProvider.get(), dispatcherProvider.get(), providerRegistryProvider.get(), contextProvider.get(), storiesSourceProvider.get());
  }
}
