/*
 * Wires the clips, ads, stories and analytics object graph for one clips scope on top of a parent
 * AppComponent. The constructor creates a provider for each dependency in order and passes earlier
 * providers into the factories of later ones. Most are wrapped with DoubleCheck, so each is built
 * lazily on its first get() and then reused. clipDataSource feeds most clip and ads factories, and
 * videoAdCoordinatorProvider and playbackSessionProvider feed most data use cases. Once the
 * constructor returns, the public final fields hold the finished providers, and the theme
 * accessors read the parent's settings repository each time they are called.
 */
package com.torsano.ui.di;

import com.torsano.data.StoryScope;
import com.torsano.data.AdsPagesStateFactory;
import com.torsano.data.StoryViewModelFactory;
import com.torsano.data.ScreenViewModelFactory;
import com.torsano.data.ReaderStateModule;
import com.torsano.data.EmptyStateModule;
import com.torsano.data.stories.StoriesRepositoryFactory;
import com.torsano.data.PlaybackSessionFactory;
import com.torsano.domain.clips.ClipsAggregateFactory;
import com.torsano.domain.clips.ClipsPagingFactory;
import com.torsano.domain.clips.ClipsFetcherFactory;
import com.torsano.domain.clips.ClipsFilterFactory;
import com.torsano.domain.clips.ClipsRefreshFactory;
import com.torsano.domain.clips.ClipsDisplayFactory;
import com.torsano.domain.clips.ClipsSelectionFactory;
import com.torsano.domain.clips.ClipsShareFactory;
import com.torsano.domain.clips.ClipsLoadFactory;
import com.torsano.domain.clips.ClipsPlaybackFactory;
import com.torsano.domain.clips.ClipsTrackerFactory;
import com.torsano.domain.clips.ClipsVisibilityFactory;
import com.torsano.domain.clips.ClipsQueueFactory;
import com.torsano.domain.clips.ClipsTitleFactory;
import com.torsano.domain.clips.ClipsAdsInsertionFactory;
import com.torsano.domain.clips.ClipsStateHolderFactory;
import com.torsano.domain.clips.ClipsFeatureFactory;
import com.torsano.domain.clips.ClipSubtitleMapper;
import com.torsano.domain.clips.ClipsPortsFactory;
import com.torsano.domain.clips.ScreenHeaderUpdate;
import com.torsano.domain.clips.ClipsReloadFactory;
import com.torsano.domain.clips.ClipsSettingsFactory;
import com.torsano.domain.clips.ClipsViewCountFactory;
import com.torsano.domain.clips.ClipsPresenterFactory;
import com.torsano.domain.usecases.analytics.AnalyticsUseCaseFactory;
import com.torsano.domain.usecases.analytics.AnalyticsViewModelFactory;
import com.torsano.domain.usecases.data.StoriesDataUseCaseFactory;
import com.torsano.domain.usecases.data.ShouldRequestAdForPageUseCaseFactory;
import com.torsano.domain.usecases.data.StoryFetchFactory;
import com.torsano.domain.usecases.data.AdsDataMapper;
import com.torsano.domain.usecases.data.AttributeSyncFactory;
import com.torsano.domain.usecases.data.DataUsageFactory;
import com.torsano.domain.usecases.data.DataPagingFactory;
import com.torsano.domain.usecases.data.ClipsSourceFactory;
import com.torsano.domain.usecases.interactions.InteractionsCounterFactory;
import com.torsano.ui.common.ClipsWorkerFactory;
import com.torsano.ui.list.clips.StorytellerClipsControllerManager_StorytellerClipsControllerProvider_Factory;
import com.torsano.ui.list.delegate.ClipDelegateController_Factory;
import com.torsano.ui.list.delegate.ClipEventHandlingImpl_Factory;
import com.torsano.ui.list.delegate.ClipPagerEventHandlingImpl_Factory;

import com.torsano.domain.clips.ClipsModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Providers;

import javax.inject.Provider;

/**
 * Every field is public final and is assigned exactly once in the constructor. Collaborators that
 * hold this component can therefore read the providers directly without synchronising, and a new
 * binding must be assigned inside the constructor.
 */
public final class ClipsAppComponent implements com.torsano.ui.di.datasource.DataSource {

    /**
     * Supplies the bindings shared across scopes. provideThemeSettings reads
     * settingsRepositoryProvider from it on every call, not once at construction.
     */
    public final AppComponent parentComponent;
    /**
     * The same object is also wrapped as appContextFactory, which is how it reaches the analytics
     * and sharing factories.
     */
    public final StoryScope appContext;
    /**
     * Declared as raw javax Provider, but every value stored here comes from DoubleCheck.provider,
     * which returns a dagger.internal.Provider. That is why the casts to dagger.internal.Provider
     * at the use sites succeed at runtime.
     */
    public final Provider clipRemoteSource;
    public final Provider clipStateProvider;
    public final Provider clipRepositoryProvider;
    public final Provider clipFetcherProvider;
    public final Provider clipsRepositoryProvider;
    public final Provider clipsWorkerProvider;
    /**
     * Hub of the clip graph. The ports, cache, paging, filter, sort, display, collection and ads
     * count/cache/port factories all take this provider, so each of them sees the single memoized
     * data source.
     */
    public final Provider clipDataSource;
    public final Provider clipDataMapper;
    public final Provider clipsSourceProvider;
    public final Provider clipsCacheProvider;
    public final Provider clipsFeatureProvider;
    public final Provider clipStringProvider;
    public final Provider clipPagerEventHandling;
    public final Provider clipDelegateController;
    public final Provider clipUseCaseProvider;
    public final Provider clipsPagingProvider;
    public final Provider clipsFilterProvider;
    public final Provider clipsSortProvider;
    public final Provider interactionsRepositoryProvider;
    public final Provider clipsPresenterProvider;
    /**
     * Kept as a bare factory, not wrapped in DoubleCheck. The controller manager receives the
     * factory itself, so this component does no caching for it.
     */
    public final com.torsano.domain.clips.ClipsCacheHolderFactory clipCacheHolder;
    public final Provider clipsPortProvider;
    public final Provider clipsControllerManager;
    public final Provider clipsSubtitleProvider;
    /**
     * A bare PlaybackSessionFactory handed to the ads count, cache and port factories. It is a
     * separate object from the one wrapped in playbackSessionProvider, even though both are built
     * from the same parent providers.
     */
    public final PlaybackSessionFactory adsDataSource;
    public final Provider adsCountProvider;
    public final Provider adsCacheProvider;
    /**
     * One instance is shared by the ads use case, the data loader and the story fetch factory.
     * Because it is not wrapped, any caching depends on those consumers.
     */
    public final AdsDataMapper adsDataMapper;
    public final Provider adsPortProvider;
    public final Provider adsUseCaseProvider;
    public final ClipSubtitleMapper clipSubtitleMapper;
    public final Provider clipsRequestProvider;
    public final Provider storiesStateProvider;
    public final Provider storyRemoteProvider;
    public final Provider storyDataProvider;
    public final Provider storyCacheProvider;
    /**
     * Memoized playback session that most of the story and page data factories below take. Each of
     * them therefore shares one session, distinct from adsDataSource.
     */
    public final Provider playbackSessionProvider;
    public final Provider storyTimeProvider;
    public final Provider storyCountProvider;
    public final Provider storyActionProvider;
    public final Provider clipsStateProvider;
    /**
     * These interactions factories, like interactionsDataUseCaseProvider, are stored unwrapped and
     * passed by reference into memoized providers built later.
     */
    public final com.torsano.domain.usecases.interactions.InteractionsDataSourceFactory interactionsDataSource;
    public final com.torsano.domain.usecases.interactions.InteractionsStateFactory interactionsStateUseCase;
    public final Provider interactionsUseCaseProvider;
    public final Provider sortDataProvider;
    public final Provider sortHolderProvider;
    public final com.torsano.domain.usecases.interactions.InteractionsDataFactory interactionsDataUseCaseProvider;
    /**
     * Declared as Factory, but it holds the result of InstanceFactory.create. The casts to
     * InstanceFactory where it is passed to the analytics and sharing factories rely on that.
     */
    public final Factory appContextFactory;
    /**
     * The same factory object is stored bare here and wrapped as analyticsUseCaseProvider. Code
     * that goes through the wrapped provider shares one instance, and the two interactions
     * counters take that wrapped provider.
     */
    public final AnalyticsUseCaseFactory analyticsUseCase;
    public final Provider analyticsUseCaseProvider;
    public final Provider interactionsCountProvider;
    public final Provider interactionsPortProvider;
    public final Provider interactionsCounterProvider;
    /**
     * Memoized coordinator that the story view model, reader data, search, sync, user, ads, share,
     * story data and screen view model factories all depend on. Together they all see one shared
     * instance.
     */
    public final Provider videoAdCoordinatorProvider;
    public final Provider wrappedDataFactoryProvider;
    public final Provider dataSortProvider;
    public final Provider dataStoryProvider;
    public final Provider readerStateProvider;
    public final Provider readerDataProvider;
    public final Provider dataEntityProvider;
    public final Provider dataNotifyProvider;
    public final Provider dataLoaderProvider;
    public final Provider dataClipProvider;
    public final Provider dataFeedProvider;
    public final Provider dataStorageProvider;
    public final Provider dataCommentProvider;
    public final Provider dataStoryFetchProvider;
    public final Provider emptyStateProvider;
    public final Provider dataSearchProvider;
    public final Provider dataPagingProvider;
    public final Provider dataSyncProvider;
    public final Provider dataUserProvider;
    public final Provider dataAdsProvider;
    /**
     * One of the few generically typed fields. It yields the RepositoryBundle that the analytics
     * view model provider also consumes.
     */
    public final Provider<com.torsano.data.RepositoryBundle> dataCoordinatorProvider;
    public final Provider<com.torsano.domain.usecases.data.StoryDataUseCase> storyDataUseCaseProvider;
    public final Provider sharingServiceProvider;
    public final Provider screenEventProvider;
    public final Provider analyticsProvider;
    public final Provider analyticsCacheProvider;
    public final Provider<com.torsano.domain.usecases.analytics.AnalyticsTracker> analyticsViewModelProvider;
    /** Shared with the stories lists, so a closed pager can ask the list for its tile animation. */
    public final Provider<com.torsano.ui.common.TileAnimationViewModel> tileAnimationViewModelProvider;
    /**
     * Not memoized: see the lambda at its assignment.
     */
    public final Provider<com.torsano.data.settings.theme.SettingsTheme> settingsThemeProvider;

    /**
     * Only wiring happens here: factories are constructed, but DoubleCheck defers creating the
     * objects until each provider's first get(). The order of assignments follows the dependency
     * order. Java rejects reading a blank final field by simple name before it is assigned, so
     * moving a line above its dependencies fails to compile.
     */
    public ClipsAppComponent(AppComponent appComponent, ClipsModule module, StoryScope appContext) {

        this.parentComponent = appComponent;
        this.appContext = appContext;
        // Reuses the parent's provider object, so the clips scope and the parent hand out whatever
        // that one provider returns.
        tileAnimationViewModelProvider = appComponent.tileAnimationViewModelProvider;
        // A plain lambda with no DoubleCheck. Each get() builds a fresh ThemeSettingsRepository
        // and reads currentTheme at that moment, so a theme change made through settings shows up
        // on the next call. The parent's settings provider is not touched until the first get().
        settingsThemeProvider = () -> provideThemeSettings().currentTheme();

        // Pattern used throughout: asDaggerProvider adapts the javax-style factory to a
        // dagger.internal.Provider, and DoubleCheck.provider caches the first instance with
        // thread-safe lazy creation and returns it on every later get().
        clipRemoteSource = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.remote.clips.ClipsRemoteSourceFactory(
                appComponent.clipsApiProvider, appComponent.remoteClientProvider, appComponent.requestContextProvider,
                appComponent.loggerProvider, appComponent.settingsRepositoryProvider)));

        // Factories with no dependencies are exposed as INSTANCE singletons and are wrapped
        // directly, with no asDaggerProvider step.
        clipStateProvider = DoubleCheck.provider(ClipsStateHolderFactory.INSTANCE);
        clipRepositoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsSettingsFactory(appComponent.settingsRepositoryProvider)));
        clipFetcherProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsFetcherFactory(appComponent.dispatcherProvider)));
        // Kept in a local because only the clips repository factory below consumes it.
        dagger.internal.Provider clipsTrackerProvider = DoubleCheck.provider(ClipsTrackerFactory.INSTANCE);
        // The ClipsModule passed to the constructor is used only here. This must come after
        // clipStateProvider, clipRepositoryProvider and clipFetcherProvider are assigned because
        // it captures them.
        clipsRepositoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsRepositoryFactory(module,
                (dagger.internal.Provider) clipStateProvider, (dagger.internal.Provider) clipRepositoryProvider,
                appComponent.preferencesProvider, appComponent.clipsStorageProvider, appComponent.eventManagerProvider,
                (dagger.internal.Provider) clipFetcherProvider, clipsTrackerProvider)));

        clipsWorkerProvider = DoubleCheck.provider(ClipsWorkerFactory.INSTANCE);

        // Needs the remote source, the repository and the worker provider already assigned, which
        // is why it is placed after all three.
        clipDataSource = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.data.clips.ClipsDataSourceFactory(
                (dagger.internal.Provider) clipRemoteSource, (dagger.internal.Provider) clipsRepositoryProvider,
                appComponent.preloadServiceProvider, appComponent.deviceInfoProvider, appComponent.coroutineScopeProvider,
                (dagger.internal.Provider) clipsWorkerProvider, appComponent.configParserProvider,
                appComponent.cachePolicyProvider, appComponent.contextFactory, appComponent.dispatcherProvider)));

        clipDataMapper = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsPortsFactory((dagger.internal.Provider) clipDataSource)));
        clipsSourceProvider = DoubleCheck.provider(ClipsSourceFactory.INSTANCE);
        clipsCacheProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipsCacheFactory(
                (dagger.internal.Provider) clipDataSource)));
        // Local provider used only by clipsFeatureProvider. Other code cannot reach it through a
        // field.
        dagger.internal.Provider presenterFactoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsPresenterFactory(
                (dagger.internal.Provider) clipDataSource)));
        clipsFeatureProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsFeatureFactory(appComponent.coroutineScopeProvider,
                (dagger.internal.Provider) clipsRepositoryProvider, (dagger.internal.Provider) clipsCacheProvider,
                presenterFactoryProvider, (dagger.internal.Provider) clipDataMapper, appComponent.dispatcherProvider)));
        clipStringProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.ui.common.ClipStringsFactory(appComponent.resourcesProvider)));
        // Generated create() factories return dagger providers already, so they are wrapped
        // without asDaggerProvider.
        clipPagerEventHandling = DoubleCheck.provider(ClipPagerEventHandlingImpl_Factory.create());
        // Local event handler, passed into clipDelegateController alongside the pager handler
        // field.
        dagger.internal.Provider clipEventHandling = DoubleCheck.provider(ClipEventHandlingImpl_Factory.create());
        clipDelegateController = DoubleCheck.provider(Providers.asDaggerProvider(new ClipDelegateController_Factory(
                (dagger.internal.Provider) clipsWorkerProvider, (dagger.internal.Provider) clipStringProvider,
                (dagger.internal.Provider) clipPagerEventHandling, clipEventHandling, appComponent.eventManagerProvider)));
        // Combines the repository and the cache, so two providers built above share their memoized
        // instances with it.
        clipUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsAggregateFactory((dagger.internal.Provider) clipsRepositoryProvider,
                (dagger.internal.Provider) clipsCacheProvider)));
        clipsPagingProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsPagingFactory((dagger.internal.Provider) clipDataSource)));
        clipsFilterProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsFilterFactory((dagger.internal.Provider) clipDataSource)));
        clipsSortProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipsSortFactory((dagger.internal.Provider) clipDataSource)));
        interactionsRepositoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.interactions.ClipInteractionsRepositoryFactory(
                appComponent.coroutineScopeProvider, appComponent.dispatcherProvider)));
        clipsPresenterProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ClipsDisplayFactory((dagger.internal.Provider) clipDataSource)));
        clipCacheHolder = new com.torsano.domain.clips.ClipsCacheHolderFactory((dagger.internal.Provider) clipDataSource);
        clipsPortProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipsCollectionFactory((dagger.internal.Provider) clipDataSource)));
        // Aggregates almost every clip provider built so far, plus the parent's event, lifecycle,
        // dispatcher and interactions bindings. Any new dependency of the controller must be built
        // above this line.
        clipsControllerManager = DoubleCheck.provider(Providers.asDaggerProvider(new StorytellerClipsControllerManager_StorytellerClipsControllerProvider_Factory(
                (dagger.internal.Provider) clipDataMapper, (dagger.internal.Provider) clipsSourceProvider,
                (dagger.internal.Provider) clipsFeatureProvider, (dagger.internal.Provider) clipDelegateController,
                (dagger.internal.Provider) clipUseCaseProvider, appComponent.eventManagerProvider,
                (dagger.internal.Provider) clipsPagingProvider, (dagger.internal.Provider) clipsFilterProvider,
                (dagger.internal.Provider) clipsSortProvider, appComponent.dispatcherProvider,
                (dagger.internal.Provider) interactionsRepositoryProvider, (dagger.internal.Provider) clipsPresenterProvider,
                appComponent.lifecycleProvider, appComponent.interactionsHandler, clipCacheHolder,
                (dagger.internal.Provider) clipsPortProvider)));

        // Providers created here without being kept by this component.
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.ads.AdsRefreshFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipsRefreshFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.ads.AdsBindingFactory((dagger.internal.Provider) clipDataSource)));
        // Despite the field name, this is the ads subtitle factory. It is consumed by
        // adsUseCaseProvider.
        clipsSubtitleProvider = DoubleCheck.provider(com.torsano.domain.ads.AdsSubtitleFactory.INSTANCE);

        // Takes the same six parent providers as the playbackSessionProvider built later, but this
        // object is never memoized by this component.
        adsDataSource = new PlaybackSessionFactory(appComponent.deviceInfoProvider,
                appComponent.coroutineScopeProvider, appComponent.resourcesProvider, appComponent.adsSettingsProvider,
                appComponent.adsServiceProvider, appComponent.timeProvider);
        // Count, cache and port all take the same bare adsDataSource together with the memoized
        // clipDataSource.
        adsCountProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.ads.AdsCountFactory(adsDataSource,
                (dagger.internal.Provider) clipDataSource)));
        adsCacheProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.ads.AdsCacheFactory(adsDataSource,
                (dagger.internal.Provider) clipDataSource)));

        // Built directly from the parent's ads service provider, with no DoubleCheck wrapper.
        adsDataMapper = new AdsDataMapper(appComponent.adsServiceProvider);
        adsPortProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.ads.AdsPortFactory(adsDataSource,
                (dagger.internal.Provider) clipDataSource)));

        // Assembles settings, subtitles, count, cache, mapper and port, so it must follow all of
        // them.
        adsUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.ads.AdsUseCaseFactory(
                appComponent.settingsRepositoryProvider, (dagger.internal.Provider) clipsSubtitleProvider,
                (dagger.internal.Provider) adsCountProvider, (dagger.internal.Provider) adsCacheProvider, adsDataMapper,
                (dagger.internal.Provider) adsPortProvider)));
        // Depends on adsUseCaseProvider, so it can only be created after the ads use case line.
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipsAdsInsertionFactory((dagger.internal.Provider) clipDataSource,
                (dagger.internal.Provider) adsUseCaseProvider, appComponent.configParserProvider)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipsPauseFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipsLoadFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipsReloadFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipsTitleFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipsResumeFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipsTrackingFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipsPlaybackFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipsLookupFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipsShareFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipsSelectionFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipsQueueFactory((dagger.internal.Provider) clipDataSource)));

        // A bare mapper over the config parser and coroutine scope. Its only consumer is
        // clipsRequestProvider.
        clipSubtitleMapper = new ClipSubtitleMapper(appComponent.configParserProvider, appComponent.coroutineScopeProvider);
        // Request factory taking the data source and the subtitle mapper above.
        clipsRequestProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipsRequestFactory(
                (dagger.internal.Provider) clipDataSource, clipSubtitleMapper)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipsBufferFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipsViewCountFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipsIndexFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ScreenHeaderUpdate((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new ClipsVisibilityFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipsVolumeFactory((dagger.internal.Provider) clipDataSource)));

        // Start of the stories graph, which is independent of clipDataSource except through
        // clipsWorkerProvider.
        storiesStateProvider = DoubleCheck.provider(com.torsano.data.stories.StoriesStateFactory.INSTANCE);
        // Remote, local data and cache sources for stories all read the parent's stories API
        // provider.
        storyRemoteProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.remote.story.StoryRemoteSourceFactory(
                appComponent.storiesApiProvider, appComponent.remoteClientProvider)));
        storyDataProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.data.stories.StoriesLocalDataFactory(
                appComponent.storiesApiProvider, appComponent.loggerProvider)));
        storyCacheProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.data.stories.StoriesCacheFactory(
                appComponent.storiesApiProvider, appComponent.loggerProvider)));

        // Memoized counterpart of adsDataSource, built from the same parent providers, and the
        // base for storyTimeProvider, storyCountProvider and the data use cases.
        playbackSessionProvider = DoubleCheck.provider(Providers.asDaggerProvider(new PlaybackSessionFactory(appComponent.deviceInfoProvider,
                appComponent.coroutineScopeProvider, appComponent.resourcesProvider, appComponent.adsSettingsProvider,
                appComponent.adsServiceProvider, appComponent.timeProvider)));
        // The field names do not match the factories: the time provider wraps DataUsageFactory,
        // and the count provider wraps AttributeSyncFactory.
        storyTimeProvider = DoubleCheck.provider(Providers.asDaggerProvider(new DataUsageFactory((dagger.internal.Provider) playbackSessionProvider)));
        storyCountProvider = DoubleCheck.provider(Providers.asDaggerProvider(new AttributeSyncFactory((dagger.internal.Provider) playbackSessionProvider)));
        // The stories repository takes the state, the three story sources and the two
        // session-derived providers. Each of them must already be assigned.
        storyActionProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StoriesRepositoryFactory(appComponent.coroutineScopeProvider,
                (dagger.internal.Provider) storiesStateProvider, appComponent.dispatcherProvider,
                (dagger.internal.Provider) clipsWorkerProvider, (dagger.internal.Provider) storyRemoteProvider,
                (dagger.internal.Provider) storyDataProvider, (dagger.internal.Provider) storyCacheProvider,
                appComponent.settingsRepositoryProvider, appComponent.requestContextProvider, appComponent.loggerProvider,
                (dagger.internal.Provider) storyTimeProvider, (dagger.internal.Provider) storyCountProvider)));

        // A separate state factory from clipStateProvider: this one comes from the ui package, not
        // domain.clips.
        clipsStateProvider = DoubleCheck.provider(com.torsano.ui.ClipsStateFactory.INSTANCE);

        interactionsDataSource = new com.torsano.domain.usecases.interactions.InteractionsDataSourceFactory(
                appComponent.analyticsServiceProvider);
        interactionsStateUseCase = new com.torsano.domain.usecases.interactions.InteractionsStateFactory(
                appComponent.dispatcherProvider);
        // The use case receives the two bare interactions factories above, so their objects are
        // created inside this memoized provider.
        interactionsUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.interactions.InteractionsUseCaseFactory(
                interactionsDataSource, appComponent.coroutineScopeProvider, interactionsStateUseCase)));

        sortDataProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataQueryUseCaseFactory((dagger.internal.Provider) playbackSessionProvider)));
        // SortComparatorsFactory is constructed directly and wrapped without asDaggerProvider.
        sortHolderProvider = DoubleCheck.provider(new com.torsano.domain.usecases.data.SortComparatorsFactory());
        interactionsDataUseCaseProvider = new com.torsano.domain.usecases.interactions.InteractionsDataFactory(
                appComponent.dispatcherProvider);
        // Wraps the constructor's appContext as a factory so the analytics and sharing factories
        // can take it like any other provider.
        appContextFactory = InstanceFactory.create(appContext);
        analyticsUseCase = new AnalyticsUseCaseFactory((InstanceFactory) appContextFactory, appComponent.loggerProvider,
                appComponent.analyticsServiceProvider, appComponent.userIdentityProvider);
        // Memoized view of analyticsUseCase. Both interactions counters below take this wrapped
        // provider, not the bare factory.
        analyticsUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(analyticsUseCase));

        // Combines the bare interactions data factory with the memoized analytics use case.
        interactionsCountProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.interactions.InteractionsCountFactory(
                interactionsDataUseCaseProvider, (dagger.internal.Provider) analyticsUseCaseProvider)));

        interactionsPortProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.interactions.InteractionsPortFactory(
                appComponent.dispatcherProvider)));
        interactionsCounterProvider = DoubleCheck.provider(Providers.asDaggerProvider(new InteractionsCounterFactory(
                (dagger.internal.Provider) interactionsPortProvider, (dagger.internal.Provider) analyticsUseCaseProvider)));

        // Needs the interactions use case, sort data, sort holder and both counters, so it sits
        // after all of them. Many later providers depend on it.
        videoAdCoordinatorProvider = DoubleCheck.provider(Providers.asDaggerProvider(new AdsPagesStateFactory(appComponent.lifecycleProvider,
                (dagger.internal.Provider) interactionsUseCaseProvider, (dagger.internal.Provider) sortDataProvider,
                (dagger.internal.Provider) sortHolderProvider, (dagger.internal.Provider) interactionsCountProvider,
                (dagger.internal.Provider) interactionsCounterProvider, appComponent.audioManagerProvider,
                appComponent.resourcesProvider, appComponent.coroutineScopeProvider, appComponent.navigationProvider)));

        // Despite the field name, this wraps StoryViewModelFactory over the coordinator. The
        // screen and analytics view model providers take it.
        wrappedDataFactoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StoryViewModelFactory(
                (dagger.internal.Provider) videoAdCoordinatorProvider)));
        dataSortProvider = DoubleCheck.provider(com.torsano.domain.usecases.data.DataSortFactory.INSTANCE);

        dataStoryProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.GetClientPageAdUseCaseFactory(
                (dagger.internal.Provider) playbackSessionProvider)));

        // Static factories from ReaderStateModule and EmptyStateModule are wrapped directly, like
        // the INSTANCE factories.
        readerStateProvider = DoubleCheck.provider(ReaderStateModule.stateFactory);

        // The page-ad decision reads the session, the coordinator, settings and reader state, so
        // all four must already exist.
        readerDataProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ShouldRequestAdForPageUseCaseFactory((dagger.internal.Provider) playbackSessionProvider,
                (dagger.internal.Provider) videoAdCoordinatorProvider, appComponent.settingsRepositoryProvider,
                (dagger.internal.Provider) readerStateProvider)));

        dataEntityProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.GetStorytellerPageAdUseCaseFactory(
                (dagger.internal.Provider) playbackSessionProvider)));
        dataNotifyProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.GetGamPageAdUseCaseFactory(
                (dagger.internal.Provider) playbackSessionProvider)));
        // The data loader draws on the page ad use cases above and on the shared adsDataMapper.
        dataLoaderProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataLoaderFactory(
                appComponent.settingsRepositoryProvider, (dagger.internal.Provider) dataSortProvider,
                (dagger.internal.Provider) dataStoryProvider, (dagger.internal.Provider) readerDataProvider,
                (dagger.internal.Provider) dataEntityProvider, adsDataMapper, (dagger.internal.Provider) dataNotifyProvider)));

        dataClipProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataClipFactory(
                (dagger.internal.Provider) playbackSessionProvider)));
        dataFeedProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.ShouldRequestAdForStoryUseCaseFactory(
                (dagger.internal.Provider) playbackSessionProvider)));
        dataStorageProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataStorageFactory(
                (dagger.internal.Provider) playbackSessionProvider)));
        dataCommentProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataCommentFactory(
                (dagger.internal.Provider) playbackSessionProvider)));

        // Mirrors the data loader but uses the story-level factories (clip, feed, storage,
        // comment) instead of the page-level ones.
        dataStoryFetchProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StoryFetchFactory(appComponent.settingsRepositoryProvider,
                (dagger.internal.Provider) dataSortProvider, (dagger.internal.Provider) dataClipProvider,
                (dagger.internal.Provider) dataFeedProvider, (dagger.internal.Provider) dataStorageProvider, adsDataMapper,
                (dagger.internal.Provider) dataCommentProvider)));

        emptyStateProvider = DoubleCheck.provider(EmptyStateModule.emptyStateFactory);
        dataSearchProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.StoryUpdateUseCaseFactory(
                (dagger.internal.Provider) videoAdCoordinatorProvider, (dagger.internal.Provider) emptyStateProvider)));
        dataPagingProvider = DoubleCheck.provider(Providers.asDaggerProvider(new DataPagingFactory((dagger.internal.Provider) interactionsUseCaseProvider)));

        dataSyncProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataSyncFactory(
                (dagger.internal.Provider) videoAdCoordinatorProvider, (dagger.internal.Provider) dataPagingProvider)));
        dataUserProvider = DoubleCheck.provider(Providers.asDaggerProvider(new StoriesDataUseCaseFactory((dagger.internal.Provider) videoAdCoordinatorProvider,
                (dagger.internal.Provider) playbackSessionProvider)));
        dataAdsProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataAdsFactory(
                (dagger.internal.Provider) videoAdCoordinatorProvider)));
        // Local merge of the loader and the story fetch. Only dataCoordinatorProvider consumes it.
        dagger.internal.Provider combinedDataProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.data.CombinedDataFactory(
                (dagger.internal.Provider) dataLoaderProvider, (dagger.internal.Provider) dataStoryFetchProvider)));

        // The largest dependency set in this class: nearly every story and data provider plus clip
        // worker, clip strings and parent bindings. It must stay after each of them, and it must
        // precede analyticsViewModelProvider, which consumes it.
        dataCoordinatorProvider = DoubleCheck.provider(Providers.asDaggerProvider(new ScreenViewModelFactory((dagger.internal.Provider) clipsWorkerProvider,
                (dagger.internal.Provider) clipStringProvider, appComponent.dispatcherProvider,
                appComponent.coroutineScopeProvider, (dagger.internal.Provider) storyActionProvider,
                (dagger.internal.Provider) clipsStateProvider, (dagger.internal.Provider) videoAdCoordinatorProvider,
                (dagger.internal.Provider) wrappedDataFactoryProvider, (dagger.internal.Provider) dataLoaderProvider,
                (dagger.internal.Provider) dataStoryFetchProvider, (dagger.internal.Provider) dataSearchProvider,
                (dagger.internal.Provider) dataSyncProvider, (dagger.internal.Provider) dataFeedProvider,
                (dagger.internal.Provider) readerDataProvider, (dagger.internal.Provider) dataUserProvider,
                appComponent.settingsRepositoryProvider, (dagger.internal.Provider) readerStateProvider,
                (dagger.internal.Provider) dataAdsProvider, combinedDataProvider)));

        // Story data use case over the session and the coordinator. It is kept in a typed field.
        storyDataUseCaseProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.StoryDataUseCaseFactory(
                (dagger.internal.Provider) playbackSessionProvider, (dagger.internal.Provider) videoAdCoordinatorProvider)));
        // Local share use case used only by the sharing service below.
        dagger.internal.Provider dataShareProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.data.DataShareFactory(
                (dagger.internal.Provider) videoAdCoordinatorProvider, appComponent.settingsRepositoryProvider)));
        // Sharing receives both the parent's context factory and the appContext instance factory.
        sharingServiceProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.device.sharing.SharingServiceFactory(
                appComponent.contextFactory, appComponent.coroutineScopeProvider, dataShareProvider,
                (InstanceFactory) appContextFactory)));
        // Screen event factory, another singleton without dependencies.
        screenEventProvider = DoubleCheck.provider(com.torsano.ui.pager.ScreenEventFactory.INSTANCE);

        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.clips.ClipsLayoutFactory((dagger.internal.Provider) clipDataSource)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.interactions.InteractionsSyncFactory(
                appComponent.preferencesProvider)));

        // The analytics facade takes the same logger, service and user identity as the other
        // analytics factories, but no appContext.
        analyticsProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.analytics.AnalyticsFacadeFactory(
                appComponent.loggerProvider, appComponent.analyticsServiceProvider, appComponent.userIdentityProvider)));
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.analytics.AnalyticsAggregatorFactory(
                (InstanceFactory) appContextFactory, appComponent.loggerProvider, appComponent.analyticsServiceProvider,
                appComponent.userIdentityProvider)));

        analyticsCacheProvider = DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.analytics.AnalyticsCacheFactory(
                (InstanceFactory) appContextFactory, appComponent.loggerProvider, appComponent.analyticsServiceProvider,
                appComponent.userIdentityProvider)));
        // A local InteractionsEventFactory, distinct from the interactionsDataUseCaseProvider
        // field despite the similar name. It is passed unwrapped into the analytics view model.
        com.torsano.domain.usecases.interactions.InteractionsEventFactory interactionsDataUseCase =
                new com.torsano.domain.usecases.interactions.InteractionsEventFactory(appComponent.dispatcherProvider);
        // Must come after dataCoordinatorProvider, wrappedDataFactoryProvider,
        // analyticsUseCaseProvider and analyticsCacheProvider, all of which it takes.
        analyticsViewModelProvider = DoubleCheck.provider(Providers.asDaggerProvider(new AnalyticsViewModelFactory(
                (dagger.internal.Provider) wrappedDataFactoryProvider, (dagger.internal.Provider) analyticsUseCaseProvider,
                (dagger.internal.Provider) analyticsCacheProvider, (dagger.internal.Provider) dataCoordinatorProvider,
                appComponent.playerSettingsProvider, appComponent.coroutineScopeProvider,
                appComponent.settingsRepositoryProvider, appComponent.subtitleUseCase, interactionsDataUseCase)));
        DoubleCheck.provider(com.torsano.ui.pager.delegates.DelegateFactories.factory);
        DoubleCheck.provider(Providers.asDaggerProvider(new com.torsano.domain.usecases.analytics.AnalyticsReporterFactory(
                (InstanceFactory) appContextFactory, appComponent.loggerProvider, appComponent.analyticsServiceProvider,
                appComponent.userIdentityProvider)));

    }

    /**
     * Builds a new repository on every call, so two callers get different objects over the
     * parent's current settings repository.
     */
    public final com.torsano.domain.settings.theme.ThemeSettingsRepository provideThemeSettings() {
        // The cast throws ClassCastException if the parent's provider returns something other than
        // a SettingsRepository.
        return new com.torsano.domain.settings.theme.ThemeSettingsRepository(
                (com.torsano.data.settings.SettingsRepository) parentComponent.settingsRepositoryProvider.get());
    }
}
