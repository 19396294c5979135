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

/**
 * Holds one provider per injected MainActivity dependency; each field matches a member the
 * activity receives.
 */
@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private Provider<ActivityReorderer> activityReordererProvider;
    private Provider<AppInfoUtil> appInfoUtilProvider;
    private Provider<CameraStateUtil> cameraStateUtilProvider;
    private Provider<ConfigurationStateRepository> configurationStateRepositoryProvider;
    /**
     * Main-thread coroutine scope and the IO dispatcher below are separate bindings told apart by
     * qualifiers, so their types alone do not pick them.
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
    /**
     * Named for a navigator factory but typed as AppNavigationFactory; the name follows the
     * injected member, not the type.
     */
    private Provider<AppNavigationFactory> navigatorFactoryProvider;
    private Provider<AppRemoteConfig> remoteConfigProvider;
    private Provider<ScreenInteractionStore> screenInteractionStoreProvider;
    private Provider<StringResolver> stringResolverProvider;
    private Provider<TransitionsManager> transitionsManagerProvider;
    private Provider<UserCentrics> userCentricsProvider;
    private Provider<WallpaperUtil> wallpaperUtilProvider;
    private Provider<WorkersUtil> workersUtilProvider;
}
