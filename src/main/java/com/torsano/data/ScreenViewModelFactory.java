/*
 * Dagger factory that assembles a RepositoryBundle from nineteen providers spanning clips and ads
 * UI state, story sources and DAO, platform info, settings, presentation parameters, and a set of
 * story and ad-placement use cases. The constructor only stores the providers; all resolution
 * happens in get(), which asks every provider once and passes the results by position. Some inputs
 * come from other factories in this package, for example a StoryViewModel wrapping an
 * AdsPagesState and a ReaderState starting at position 0 with an empty title. Whether the bundle
 * shares instances with other consumers depends on how each provider is bound.
 */
package com.torsano.data;

import com.torsano.data.platform.PlatformInfo;
import com.torsano.data.settings.SettingsStore;
import com.torsano.data.stories.StoriesSource;
import com.torsano.data.stories.StoryDao;
import com.torsano.domain.usecases.data.DataPlaceholder;
import com.torsano.domain.usecases.data.GetAdForPageUseCase;
import com.torsano.domain.usecases.data.ShouldRequestAdForPageUseCase;
import com.torsano.domain.usecases.data.ShouldRequestAdForStoryUseCase;
import com.torsano.domain.usecases.data.StoryCacheUseCase;
import com.torsano.domain.usecases.data.StoryDetailUseCase;
import com.torsano.domain.usecases.data.StoryTrackingUseCase;
import com.torsano.domain.usecases.data.StoryUpdateUseCase;
import com.torsano.ui.PresentationParams;
import com.torsano.ui.common.AdsState;
import com.torsano.ui.common.ClipsState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenViewModelFactory implements Factory<RepositoryBundle> {
  public final Provider<ClipsState> clipsStateProvider;

  public final Provider<AdsState> adsStateProvider;

  public final Provider<StoriesSource> storiesSourceProvider;

  public final Provider<PlatformInfo> platformInfoProvider;

  public final Provider<StoryDao> storyDaoProvider;

  public final Provider<PresentationParams> presentationParamsProvider;

  /**
   * The bundle receives AdsPagesState directly through this provider. When the next provider is
   * backed by StoryViewModelFactory, the bundle also gets one inside the StoryViewModel. Whether
   * those are the same instance depends on the bindings, not on this class.
   */
  public final Provider<AdsPagesState> adsPagesStateProvider;

  public final Provider<StoryViewModel> storyViewModelProvider;

  public final Provider<GetAdForPageUseCase> getAdForPageUseCaseProvider;

  public final Provider<StoryDetailUseCase> storyDetailUseCaseProvider;

  public final Provider<StoryUpdateUseCase> storyUpdateUseCaseProvider;

  public final Provider<StoryCacheUseCase> storyCacheUseCaseProvider;

  public final Provider<ShouldRequestAdForStoryUseCase> shouldRequestAdForStoryUseCaseProvider;

  public final Provider<ShouldRequestAdForPageUseCase> shouldRequestAdForPageUseCaseProvider;

  public final Provider<DataPlaceholder> dataPlaceholderProvider;

  public final Provider<SettingsStore> settingsStoreProvider;

  /**
   * When this provider is bound to ReaderStateFactory, each resolution yields a new ReaderState at
   * position 0 with an empty title.
   */
  public final Provider<ReaderState> readerStateProvider;

  public final Provider<StoryTrackingUseCase> storyTrackingUseCaseProvider;

  public final Provider<AdsBetweenContentLoader> adsBetweenContentLoaderProvider;

  /**
   * The providers arrive as a mix of dagger.internal and javax.inject types and are stored as
   * given. None is resolved here, so the cost of building dependencies, and any failure in doing
   * so, is deferred to get().
   */
  public ScreenViewModelFactory(dagger.internal.Provider<ClipsState> clipsStateProvider,
      dagger.internal.Provider<AdsState> adsStateProvider, Provider<StoriesSource> storiesSourceProvider,
      javax.inject.Provider<PlatformInfo> platformInfoProvider,
      dagger.internal.Provider<StoryDao> storyDaoProvider,
      dagger.internal.Provider<PresentationParams> presentationParamsProvider,
      dagger.internal.Provider<AdsPagesState> adsPagesStateProvider,
      dagger.internal.Provider<StoryViewModel> storyViewModelProvider,
      dagger.internal.Provider<GetAdForPageUseCase> getAdForPageUseCaseProvider,
      dagger.internal.Provider<StoryDetailUseCase> storyDetailUseCaseProvider,
      dagger.internal.Provider<StoryUpdateUseCase> storyUpdateUseCaseProvider,
      dagger.internal.Provider<StoryCacheUseCase> storyCacheUseCaseProvider,
      dagger.internal.Provider<ShouldRequestAdForStoryUseCase> shouldRequestAdForStoryUseCaseProvider,
      dagger.internal.Provider<ShouldRequestAdForPageUseCase> shouldRequestAdForPageUseCaseProvider,
      dagger.internal.Provider<DataPlaceholder> dataPlaceholderProvider,
      javax.inject.Provider<SettingsStore> settingsStoreProvider,
      dagger.internal.Provider<ReaderState> readerStateProvider,
      dagger.internal.Provider<StoryTrackingUseCase> storyTrackingUseCaseProvider,
      dagger.internal.Provider<AdsBetweenContentLoader> adsBetweenContentLoaderProvider) {
    this.clipsStateProvider = clipsStateProvider;
    this.adsStateProvider = adsStateProvider;
    this.storiesSourceProvider = storiesSourceProvider;
    this.platformInfoProvider = platformInfoProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.presentationParamsProvider = presentationParamsProvider;
    this.adsPagesStateProvider = adsPagesStateProvider;
    this.storyViewModelProvider = storyViewModelProvider;
    this.getAdForPageUseCaseProvider = getAdForPageUseCaseProvider;
    this.storyDetailUseCaseProvider = storyDetailUseCaseProvider;
    this.storyUpdateUseCaseProvider = storyUpdateUseCaseProvider;
    this.storyCacheUseCaseProvider = storyCacheUseCaseProvider;
    this.shouldRequestAdForStoryUseCaseProvider = shouldRequestAdForStoryUseCaseProvider;
    this.shouldRequestAdForPageUseCaseProvider = shouldRequestAdForPageUseCaseProvider;
    this.dataPlaceholderProvider = dataPlaceholderProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.readerStateProvider = readerStateProvider;
    this.storyTrackingUseCaseProvider = storyTrackingUseCaseProvider;
    this.adsBetweenContentLoaderProvider = adsBetweenContentLoaderProvider;
  }

  @Override
  public final RepositoryBundle get() {
    // The argument order must match the RepositoryBundle constructor exactly. Providers are
    // resolved left to right, so if one throws, the ones after it are never asked and no bundle is
    // built. Calling get() twice resolves every provider twice.
    return new RepositoryBundle(clipsStateProvider.get(), adsStateProvider.get(),
        storiesSourceProvider.get(), platformInfoProvider.get(), storyDaoProvider.get(),
        presentationParamsProvider.get(), adsPagesStateProvider.get(), storyViewModelProvider.get(),
        getAdForPageUseCaseProvider.get(), storyDetailUseCaseProvider.get(),
        storyUpdateUseCaseProvider.get(), storyCacheUseCaseProvider.get(),
        shouldRequestAdForStoryUseCaseProvider.get(), shouldRequestAdForPageUseCaseProvider.get(),
        dataPlaceholderProvider.get(), settingsStoreProvider.get(), readerStateProvider.get(),
        storyTrackingUseCaseProvider.get(), adsBetweenContentLoaderProvider.get());
  }
}
