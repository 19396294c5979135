/*
 * Dagger Factory that builds ModularCardLockscreenViewModel instances from thirty-seven providers.
 * The constructor only stores the providers, and nothing is resolved until get(). get() asks every
 * provider for its value at that moment and passes the results straight into the view model
 * constructor. Fields, constructor parameters and get() arguments are paired by name, but the view
 * model sees only the positional order used in get(). Each get() call yields a separate view
 * model. Whether two view models share a dependency is decided by the provider behind it, not
 * here.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant;

import androidx.lifecycle.SavedStateHandle;

import com.lanvora.headlines.v2.core.utils.AppInfoUtil;
import com.lanvora.headlines.v2.core.utils.AppIntentHandlerUtil;
import com.lanvora.headlines.v2.core.utils.CameraStateUtil;
import com.lanvora.headlines.v2.core.utils.ConnectionTypeUtil;
import com.lanvora.headlines.v2.core.utils.DeviceInfoUtil;
import com.lanvora.headlines.v2.core.utils.LockScreenStateUtil;
import com.lanvora.headlines.v2.core.utils.TikTokUtil;
import com.lanvora.headlines.v2.core.utils.TimeUtil;
import com.lanvora.headlines.v2.core.utils.UriUtil;
import com.lanvora.headlines.v2.core.utils.model.OnboardingUtil;
import com.lanvora.headlines.v2.data.cache.StringResolver;
import com.lanvora.headlines.v2.data.network.utils.connectivity.NetworkMonitor;
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig;
import com.lanvora.headlines.v2.domain.model.models.modular.BackendContentItemModel;
import com.lanvora.headlines.v2.domain.model.repository.lockscreen.CustomizationOverlayVisibilityRepository;
import com.lanvora.headlines.v2.domain.model.repository.modular.ModularRepository;
import com.lanvora.headlines.v2.domain.model.repository.modular.lockscreen.cardvariant.ModularCardLockscreenRepository;
import com.lanvora.headlines.v2.domain.model.utils.ProviderAddOnTrackerUtil;
import com.lanvora.headlines.v2.features.inappreview.InAppReviewLoveDialogManager;
import com.lanvora.headlines.v2.features.inappreview.analytics.InAppReviewLoveDialogTracker;
import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository;
import com.lanvora.headlines.v2.features.lockscreen.model.utils.FlashUtil;
import com.lanvora.headlines.v2.features.lockscreen.modular.ads.LockscreenBackgroundFeedAdConfigHolder;
import com.lanvora.headlines.v2.features.lockscreen.modular.ads.LockscreenFailedBackgroundAdItemsCollector;
import com.lanvora.headlines.v2.features.lockscreen.modular.util.DeeplinkProvider;
import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.DynamicStatusBarNotificationsUtil;
import com.lanvora.headlines.v2.features.lockscreen.statusBarNotifications.StatusBarNotificationsListener;
import com.lanvora.headlines.v2.features.lockscreen.trackers.LockScreenEventsTracker;
import com.lanvora.headlines.v2.features.lockscreen.trackers.TikTokEventTracker;
import com.lanvora.headlines.v2.tracking.analytics.customizationOverlay.CustomizationOverlayTracker;
import com.lanvora.headlines.v2.tracking.analytics.modular.ModularTracker;
import com.lanvora.headlines.v2.tracking.analytics.modular.card.ModularCardTracker;
import com.lanvora.lib.ads.AdComponentProvider;
import com.lanvora.lib.ads.attribution.AttributionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Implementing Dagger's Factory means callers obtain view models through get(). The class holds no
 * state besides the providers.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ModularCardLockscreenViewModel_Factory implements Factory<ModularCardLockscreenViewModel> {
    /**
     * Fields are declared in a different order from the constructor parameters. Each one is
     * written once in the constructor and read only in get(), so none changes after construction
     * even though none is final.
     */
    private Provider<AdComponentProvider> adComponentProvider;
    private Provider<AppInfoUtil> appInfoUtilProvider;
    /**
     * One of two AppRemoteConfig providers; remoteConfigProvider is the other. get() passes this
     * one as the thirty-fourth argument and remoteConfigProvider as the thirty-sixth, with
     * DeviceInfoUtil between them. Because both have the same type, exchanging them would still
     * compile. Every other field has its own declared type.
     */
    private Provider<AppRemoteConfig> appRemoteConfigProvider;
    private Provider<AttributionHandler> attributionHandlerProvider;
    private Provider<LockscreenFailedBackgroundAdItemsCollector> backgroundFailedAdItemsCollectorProvider;
    private Provider<LockscreenBackgroundFeedAdConfigHolder> backgroundFeedAdConfigHolderProvider;
    private Provider<CameraStateUtil> cameraStateUtilProvider;
    private Provider<ConnectionTypeUtil> connectionTypeUtilProvider;
    /**
     * The CoroutineScope and the CoroutineDispatcher from defaultDispatcherProvider are separate
     * bindings, passed as the eleventh and seventeenth arguments. Both are resolved again on every
     * get().
     */
    private Provider<CoroutineScope> coroutineScopeIoProvider;
    private Provider<CustomizationOverlayTracker> customizationOverlayTrackerProvider;
    private Provider<CustomizationOverlayVisibilityRepository> customizationOverlayVisibilityRepositoryProvider;
    /**
     * Holds a Provider of DeeplinkProvider. get() unwraps it, so the view model receives the
     * DeeplinkProvider itself, not this wrapper.
     */
    private Provider<DeeplinkProvider> deeplinkProvider;
    private Provider<CoroutineDispatcher> defaultDispatcherProvider;
    private Provider<DeviceInfoUtil> deviceInfoUtilProvider;
    private Provider<DynamicStatusBarNotificationsUtil> dynamicStatusBarNotificationsUtilProvider;
    private Provider<LockScreenEventsTracker> eventsTrackerProvider;
    private Provider<FlashUtil> flashUtilProvider;
    private Provider<InAppReviewLoveDialogManager> inAppReviewLoveDialogManagerProvider;
    private Provider<InAppReviewLoveDialogTracker> inAppReviewLoveDialogTrackerProvider;
    private Provider<AppIntentHandlerUtil> intentHandlerUtilProvider;
    private Provider<LockScreenStateUtil> lockScreenStateUtilProvider;
    private Provider<LockscreenConfigurationRepository> lockscreenConfigRepositoryProvider;
    private Provider<ModularCardLockscreenRepository> modularCardLockscreenRepositoryProvider;
    private Provider<ModularCardTracker> modularCardTrackerProvider;
    private Provider<ModularRepository> modularRepositoryProvider;
    private Provider<ModularTracker> modularTrackerProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;
    private Provider<OnboardingUtil> onboardingUtilProvider;
    /**
     * Dagger matches this binding on the full type
     * ProviderAddOnTrackerUtil<BackendContentItemModel>, so a binding with another type argument
     * does not satisfy it.
     */
    private Provider<ProviderAddOnTrackerUtil<BackendContentItemModel>> providerAddOnTrackerUtilProvider;
    private Provider<AppRemoteConfig> remoteConfigProvider;
    private Provider<SavedStateHandle> savedStateHandleProvider;
    private Provider<StatusBarNotificationsListener> statusBarNotificationsListenerProvider;
    private Provider<StringResolver> stringResolverProvider;
    private Provider<TikTokEventTracker> tikTokEventTrackerProvider;
    private Provider<TikTokUtil> tikTokUtilProvider;
    private Provider<TimeUtil> timeUtilProvider;
    private Provider<UriUtil> uriUtilProvider;

    /**
     * Stores the thirty-seven providers without calling any of them, so creating the factory
     * builds no dependency. Callers must follow this parameter order, which matches the argument
     * order in get(). No provider is checked for null here. A null one surfaces as
     * NullPointerException only when get() reaches it.
     */
    public ModularCardLockscreenViewModel_Factory(
            Provider<LockscreenConfigurationRepository> lockscreenConfigRepositoryProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<ConnectionTypeUtil> connectionTypeUtilProvider,
            Provider<LockScreenEventsTracker> eventsTrackerProvider,
            Provider<CustomizationOverlayTracker> customizationOverlayTrackerProvider,
            Provider<ModularTracker> modularTrackerProvider,
            Provider<ModularCardTracker> modularCardTrackerProvider,
            Provider<ModularCardLockscreenRepository> modularCardLockscreenRepositoryProvider,
            Provider<ModularRepository> modularRepositoryProvider,
            Provider<LockScreenStateUtil> lockScreenStateUtilProvider,
            Provider<CoroutineScope> coroutineScopeIoProvider,
            Provider<DeeplinkProvider> deeplinkProvider,
            Provider<TimeUtil> timeUtilProvider,
            Provider<AppIntentHandlerUtil> intentHandlerUtilProvider,
            Provider<OnboardingUtil> onboardingUtilProvider,
            Provider<StatusBarNotificationsListener> statusBarNotificationsListenerProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<DynamicStatusBarNotificationsUtil> dynamicStatusBarNotificationsUtilProvider,
            Provider<AppInfoUtil> appInfoUtilProvider,
            Provider<FlashUtil> flashUtilProvider,
            Provider<UriUtil> uriUtilProvider,
            Provider<NetworkMonitor> networkMonitorProvider,
            Provider<StringResolver> stringResolverProvider,
            Provider<TikTokUtil> tikTokUtilProvider,
            Provider<TikTokEventTracker> tikTokEventTrackerProvider,
            Provider<ProviderAddOnTrackerUtil<BackendContentItemModel>> providerAddOnTrackerUtilProvider,
            Provider<AttributionHandler> attributionHandlerProvider,
            Provider<InAppReviewLoveDialogTracker> inAppReviewLoveDialogTrackerProvider,
            Provider<InAppReviewLoveDialogManager> inAppReviewLoveDialogManagerProvider,
            Provider<AdComponentProvider> adComponentProvider,
            Provider<LockscreenFailedBackgroundAdItemsCollector> backgroundFailedAdItemsCollectorProvider,
            Provider<CustomizationOverlayVisibilityRepository> customizationOverlayVisibilityRepositoryProvider,
            Provider<LockscreenBackgroundFeedAdConfigHolder> backgroundFeedAdConfigHolderProvider,
            Provider<AppRemoteConfig> appRemoteConfigProvider,
            Provider<DeviceInfoUtil> deviceInfoUtilProvider,
            Provider<AppRemoteConfig> remoteConfigProvider,
            Provider<CameraStateUtil> cameraStateUtilProvider) {
        // Each parameter goes to the field of the same name. For the two AppRemoteConfig
        // parameters, only these names keep appRemoteConfigProvider and remoteConfigProvider
        // apart.
        this.lockscreenConfigRepositoryProvider = lockscreenConfigRepositoryProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.connectionTypeUtilProvider = connectionTypeUtilProvider;
        this.eventsTrackerProvider = eventsTrackerProvider;
        this.customizationOverlayTrackerProvider = customizationOverlayTrackerProvider;
        this.modularTrackerProvider = modularTrackerProvider;
        this.modularCardTrackerProvider = modularCardTrackerProvider;
        this.modularCardLockscreenRepositoryProvider = modularCardLockscreenRepositoryProvider;
        this.modularRepositoryProvider = modularRepositoryProvider;
        this.lockScreenStateUtilProvider = lockScreenStateUtilProvider;
        this.coroutineScopeIoProvider = coroutineScopeIoProvider;
        this.deeplinkProvider = deeplinkProvider;
        this.timeUtilProvider = timeUtilProvider;
        this.intentHandlerUtilProvider = intentHandlerUtilProvider;
        this.onboardingUtilProvider = onboardingUtilProvider;
        this.statusBarNotificationsListenerProvider = statusBarNotificationsListenerProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.dynamicStatusBarNotificationsUtilProvider = dynamicStatusBarNotificationsUtilProvider;
        this.appInfoUtilProvider = appInfoUtilProvider;
        this.flashUtilProvider = flashUtilProvider;
        this.uriUtilProvider = uriUtilProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.tikTokUtilProvider = tikTokUtilProvider;
        this.tikTokEventTrackerProvider = tikTokEventTrackerProvider;
        this.providerAddOnTrackerUtilProvider = providerAddOnTrackerUtilProvider;
        this.attributionHandlerProvider = attributionHandlerProvider;
        this.inAppReviewLoveDialogTrackerProvider = inAppReviewLoveDialogTrackerProvider;
        this.inAppReviewLoveDialogManagerProvider = inAppReviewLoveDialogManagerProvider;
        this.adComponentProvider = adComponentProvider;
        this.backgroundFailedAdItemsCollectorProvider = backgroundFailedAdItemsCollectorProvider;
        this.customizationOverlayVisibilityRepositoryProvider = customizationOverlayVisibilityRepositoryProvider;
        this.backgroundFeedAdConfigHolderProvider = backgroundFeedAdConfigHolderProvider;
        this.appRemoteConfigProvider = appRemoteConfigProvider;
        this.deviceInfoUtilProvider = deviceInfoUtilProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.cameraStateUtilProvider = cameraStateUtilProvider;
    }

    /**
     * Each call builds a new ModularCardLockscreenViewModel. Java evaluates arguments left to
     * right, so the providers are asked in the listed order, from the lockscreen configuration
     * repository first to the camera state util last. If one throws, the later ones are not asked
     * and no view model is made. For example, two get() calls construct two view models and call
     * every provider twice.
     */
    @Override
    public ModularCardLockscreenViewModel get() {
        // The thirty-seven values are positional and must line up with the
        // ModularCardLockscreenViewModel constructor's parameters. Adding a dependency means
        // adding a field, a constructor parameter, an assignment and an argument here, all at the
        // matching position.
        return new ModularCardLockscreenViewModel(this.lockscreenConfigRepositoryProvider.get(), this.savedStateHandleProvider.get(), this.connectionTypeUtilProvider.get(), this.eventsTrackerProvider.get(), this.customizationOverlayTrackerProvider.get(), this.modularTrackerProvider.get(), this.modularCardTrackerProvider.get(), this.modularCardLockscreenRepositoryProvider.get(), this.modularRepositoryProvider.get(), this.lockScreenStateUtilProvider.get(), this.coroutineScopeIoProvider.get(), this.deeplinkProvider.get(), this.timeUtilProvider.get(), this.intentHandlerUtilProvider.get(), this.onboardingUtilProvider.get(), this.statusBarNotificationsListenerProvider.get(), this.defaultDispatcherProvider.get(), this.dynamicStatusBarNotificationsUtilProvider.get(), this.appInfoUtilProvider.get(), this.flashUtilProvider.get(), this.uriUtilProvider.get(), this.networkMonitorProvider.get(), this.stringResolverProvider.get(), this.tikTokUtilProvider.get(), this.tikTokEventTrackerProvider.get(), this.providerAddOnTrackerUtilProvider.get(), this.attributionHandlerProvider.get(), this.inAppReviewLoveDialogTrackerProvider.get(), this.inAppReviewLoveDialogManagerProvider.get(), this.adComponentProvider.get(), this.backgroundFailedAdItemsCollectorProvider.get(), this.customizationOverlayVisibilityRepositoryProvider.get(), this.backgroundFeedAdConfigHolderProvider.get(), this.appRemoteConfigProvider.get(), this.deviceInfoUtilProvider.get(), this.remoteConfigProvider.get(), this.cameraStateUtilProvider.get());
    }
}
