/*
 * Fills MainActivity's injected fields from a fixed set of 23 providers. The constructor only
 * stores the providers, and nothing is resolved until injectMembers. That method calls get() on
 * each provider once and writes the result straight into the matching field of the given activity.
 * Because the fields are assigned directly, each of them must be non-private and visible from this
 * package.
 */
package com.lanvora.headlines.v2.activities;

import com.lanvora.headlines.v2.base.helpers.ActivityReorderer;
import com.lanvora.headlines.v2.base.launcher.notification.FullScreenNotificationManager;
import com.lanvora.headlines.v2.base.navigation.TransitionsManager;
import com.lanvora.headlines.v2.core.ui.utils.ImageLoaderUtils;
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore;
import com.lanvora.headlines.v2.core.usercentrics.UserCentrics;
import com.lanvora.headlines.v2.core.utils.AppInfoUtil;
import com.lanvora.headlines.v2.core.utils.CameraStateUtil;
import com.lanvora.headlines.v2.core.utils.DeviceInfoUtil;
import com.lanvora.headlines.v2.core.utils.ImageUtil;
import com.lanvora.headlines.v2.core.utils.LockScreenServiceUtil;
import com.lanvora.headlines.v2.core.utils.LockScreenStateUtil;
import com.lanvora.headlines.v2.core.utils.WallpaperUtil;
import com.lanvora.headlines.v2.core.utils.WorkersUtil;
import com.lanvora.headlines.v2.data.cache.StringResolver;
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig;
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository;
import com.lanvora.headlines.v2.domain.model.repository.lockscreen.LockscreenVariantProviderRepository;
import com.lanvora.headlines.v2.features.landing.model.LandingPageVariantModel;
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker;
import com.lanvora.headlines.v2.navigation.AppNavigationFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Providers rather than instances are kept, so each injection asks for its value at that
     * moment. Whether a get() returns a fresh object or a shared one is decided by the binding
     * behind the provider, not here.
     */
    private Provider<ActivityReorderer> activityReordererProvider;
    private Provider<AppInfoUtil> appInfoUtilProvider;
    private Provider<CameraStateUtil> cameraStateUtilProvider;
    private Provider<ConfigurationStateRepository> configurationStateRepositoryProvider;
    /**
     * coroutineScopeMainProvider yields a CoroutineScope while ioDispatcherProvider yields a
     * CoroutineDispatcher. They are distinct types and come from distinct providers.
     */
    private Provider<CoroutineScope> coroutineScopeMainProvider;
    private Provider<DeviceInfoUtil> deviceInfoUtilProvider;
    private Provider<DeviceUnlocker> deviceUnlockerProvider;
    private Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider;
    private Provider<ImageLoaderUtils> imageLoaderUtilsProvider;
    private Provider<ImageUtil> imageUtilProvider;
    private Provider<CoroutineDispatcher> ioDispatcherProvider;
    private Provider<LandingPageVariantModel> landingPageVariantModelProvider;
    private Provider<LockScreenServiceUtil> lockScreenServiceUtilProvider;
    private Provider<LockScreenStateUtil> lockScreenStateUtilProvider;
    private Provider<LockscreenVariantProviderRepository> lockscreenVariantProviderRepositoryProvider;
    private Provider<AppNavigationFactory> navigatorFactoryProvider;
    private Provider<AppRemoteConfig> remoteConfigProvider;
    private Provider<ScreenInteractionStore> screenInteractionStoreProvider;
    private Provider<StringResolver> stringResolverProvider;
    private Provider<TransitionsManager> transitionsManagerProvider;
    private Provider<UserCentrics> userCentricsProvider;
    private Provider<WallpaperUtil> wallpaperUtilProvider;
    private Provider<WorkersUtil> workersUtilProvider;

    /**
     * Parameters follow the same alphabetical order as the fields. All 23 parameter types are
     * distinct, so passing providers in the wrong order fails to compile instead of wiring a wrong
     * dependency.
     */
    public MainActivity_MembersInjector(
            Provider<ActivityReorderer> activityReordererProvider,
            Provider<AppInfoUtil> appInfoUtilProvider,
            Provider<CameraStateUtil> cameraStateUtilProvider,
            Provider<ConfigurationStateRepository> configurationStateRepositoryProvider,
            Provider<CoroutineScope> coroutineScopeMainProvider,
            Provider<DeviceInfoUtil> deviceInfoUtilProvider,
            Provider<DeviceUnlocker> deviceUnlockerProvider,
            Provider<FullScreenNotificationManager> fullScreenNotificationManagerProvider,
            Provider<ImageLoaderUtils> imageLoaderUtilsProvider,
            Provider<ImageUtil> imageUtilProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<LandingPageVariantModel> landingPageVariantModelProvider,
            Provider<LockScreenServiceUtil> lockScreenServiceUtilProvider,
            Provider<LockScreenStateUtil> lockScreenStateUtilProvider,
            Provider<LockscreenVariantProviderRepository> lockscreenVariantProviderRepositoryProvider,
            Provider<AppNavigationFactory> navigatorFactoryProvider,
            Provider<AppRemoteConfig> remoteConfigProvider,
            Provider<ScreenInteractionStore> screenInteractionStoreProvider,
            Provider<StringResolver> stringResolverProvider,
            Provider<TransitionsManager> transitionsManagerProvider,
            Provider<UserCentrics> userCentricsProvider,
            Provider<WallpaperUtil> wallpaperUtilProvider,
            Provider<WorkersUtil> workersUtilProvider) {
        // These are plain assignments: storing a provider creates nothing, so building this
        // injector resolves no dependency.
        this.activityReordererProvider = activityReordererProvider;
        this.appInfoUtilProvider = appInfoUtilProvider;
        this.cameraStateUtilProvider = cameraStateUtilProvider;
        this.configurationStateRepositoryProvider = configurationStateRepositoryProvider;
        this.coroutineScopeMainProvider = coroutineScopeMainProvider;
        this.deviceInfoUtilProvider = deviceInfoUtilProvider;
        this.deviceUnlockerProvider = deviceUnlockerProvider;
        this.fullScreenNotificationManagerProvider = fullScreenNotificationManagerProvider;
        this.imageLoaderUtilsProvider = imageLoaderUtilsProvider;
        this.imageUtilProvider = imageUtilProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.landingPageVariantModelProvider = landingPageVariantModelProvider;
        this.lockScreenServiceUtilProvider = lockScreenServiceUtilProvider;
        this.lockScreenStateUtilProvider = lockScreenStateUtilProvider;
        this.lockscreenVariantProviderRepositoryProvider = lockscreenVariantProviderRepositoryProvider;
        this.navigatorFactoryProvider = navigatorFactoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.screenInteractionStoreProvider = screenInteractionStoreProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.transitionsManagerProvider = transitionsManagerProvider;
        this.userCentricsProvider = userCentricsProvider;
        this.wallpaperUtilProvider = wallpaperUtilProvider;
        this.workersUtilProvider = workersUtilProvider;
    }

    /**
     * Each provider is queried once per call, in field order, so injecting two activities calls
     * get() twice on every provider. If a get() throws, fields assigned before it stay set and the
     * rest keep their prior values, leaving the activity partly injected. Nothing checks whether
     * the instance was already injected, so repeating the call overwrites every field.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        // No null check is made. With a null instance, the first provider's get() still runs
        // before the NullPointerException, because Java evaluates the right-hand side before
        // checking the assignment target for null.
        instance.activityReorderer = activityReordererProvider.get();
        instance.appInfoUtil = appInfoUtilProvider.get();
        instance.cameraStateUtil = cameraStateUtilProvider.get();
        instance.configurationStateRepository = configurationStateRepositoryProvider.get();
        instance.coroutineScopeMain = coroutineScopeMainProvider.get();
        instance.deviceInfoUtil = deviceInfoUtilProvider.get();
        instance.deviceUnlocker = deviceUnlockerProvider.get();
        instance.fullScreenNotificationManager = fullScreenNotificationManagerProvider.get();
        instance.imageLoaderUtils = imageLoaderUtilsProvider.get();
        instance.imageUtil = imageUtilProvider.get();
        instance.ioDispatcher = ioDispatcherProvider.get();
        instance.landingPageVariantModel = landingPageVariantModelProvider.get();
        instance.lockScreenServiceUtil = lockScreenServiceUtilProvider.get();
        instance.lockScreenStateUtil = lockScreenStateUtilProvider.get();
        instance.lockscreenVariantProviderRepository = lockscreenVariantProviderRepositoryProvider.get();
        instance.navigatorFactory = navigatorFactoryProvider.get();
        instance.remoteConfig = remoteConfigProvider.get();
        instance.screenInteractionStore = screenInteractionStoreProvider.get();
        instance.stringResolver = stringResolverProvider.get();
        instance.transitionsManager = transitionsManagerProvider.get();
        instance.userCentrics = userCentricsProvider.get();
        instance.wallpaperUtil = wallpaperUtilProvider.get();
        // This is the last assignment, so once it runs all 23 fields have been written.
        instance.workersUtil = workersUtilProvider.get();
    }
}
