/*
 * Builds a new MainViewModel each time get() is called, drawing its ten constructor arguments from
 * stored providers. Fields are declared alphabetically, but the constructor and get() use the view
 * model's own argument order, so keep the two orderings apart when editing.
 */
package com.lanvora.headlines.v2.activities;

import com.lanvora.headlines.v2.base.analytics.ConfigPropertyLogger;
import com.lanvora.headlines.v2.base.analytics.NotificationEventsTracker;
import com.lanvora.headlines.v2.base.model.repository.MainConfigurationRepository;
import com.lanvora.headlines.v2.base.model.variants.LockScreenVariantModel;
import com.lanvora.headlines.v2.core.utils.AppInfoUtil;
import com.lanvora.headlines.v2.core.utils.LockScreenStateUtil;
import com.lanvora.headlines.v2.core.utils.WallpaperUtil;
import com.lanvora.headlines.v2.core.utils.WorkersUtil;
import com.lanvora.headlines.v2.domain.model.repository.lockscreen.CustomizationOverlayVisibilityRepository;
import com.lanvora.headlines.v2.features.lockscreen.model.repository.configuration.LockscreenConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
    /**
     * The factory keeps no view model or argument of its own. Any sharing of instances is up to
     * each provider's binding.
     */
    private Provider<AppInfoUtil> appInfoUtilProvider;
    private Provider<ConfigPropertyLogger> configPropertyLoggerProvider;
    private Provider<CustomizationOverlayVisibilityRepository> customizationOverlayVisibilityRepositoryProvider;
    private Provider<LockScreenStateUtil> lockScreenStateUtilProvider;
    private Provider<LockScreenVariantModel> lockScreenVariantModelProvider;
    private Provider<LockscreenConfigurationRepository> lockscreenConfigRepositoryProvider;
    private Provider<NotificationEventsTracker> notificationEventsTrackerProvider;
    private Provider<MainConfigurationRepository> repositoryProvider;
    private Provider<WallpaperUtil> wallpaperUtilProvider;
    private Provider<WorkersUtil> workersUtilProvider;

    /**
     * Parameter order is the order MainViewModel's constructor expects, as get() shows:
     * repositoryProvider first and customizationOverlayVisibilityRepositoryProvider last. All ten
     * types are distinct, so a swapped argument is a compile error.
     */
    public MainViewModel_Factory(
            Provider<MainConfigurationRepository> repositoryProvider,
            Provider<LockScreenStateUtil> lockScreenStateUtilProvider,
            Provider<NotificationEventsTracker> notificationEventsTrackerProvider,
            Provider<LockscreenConfigurationRepository> lockscreenConfigRepositoryProvider,
            Provider<ConfigPropertyLogger> configPropertyLoggerProvider,
            Provider<LockScreenVariantModel> lockScreenVariantModelProvider,
            Provider<WallpaperUtil> wallpaperUtilProvider,
            Provider<AppInfoUtil> appInfoUtilProvider,
            Provider<WorkersUtil> workersUtilProvider,
            Provider<CustomizationOverlayVisibilityRepository> customizationOverlayVisibilityRepositoryProvider) {
        // The constructor only stores providers, and no dependency is built until get().
        this.repositoryProvider = repositoryProvider;
        this.lockScreenStateUtilProvider = lockScreenStateUtilProvider;
        this.notificationEventsTrackerProvider = notificationEventsTrackerProvider;
        this.lockscreenConfigRepositoryProvider = lockscreenConfigRepositoryProvider;
        this.configPropertyLoggerProvider = configPropertyLoggerProvider;
        this.lockScreenVariantModelProvider = lockScreenVariantModelProvider;
        this.wallpaperUtilProvider = wallpaperUtilProvider;
        this.appInfoUtilProvider = appInfoUtilProvider;
        this.workersUtilProvider = workersUtilProvider;
        this.customizationOverlayVisibilityRepositoryProvider = customizationOverlayVisibilityRepositoryProvider;
    }

    /**
     * Every call constructs a distinct MainViewModel and calls get() once on each of the ten
     * providers, in constructor order. Two calls therefore give two view models and twenty
     * provider lookups. A throwing provider aborts construction, so no partly built view model is
     * returned.
     */
    @Override
    public final MainViewModel get() {
        // Arguments are evaluated left to right, so repositoryProvider is queried first and
        // customizationOverlayVisibilityRepositoryProvider last.
        return new MainViewModel((MainConfigurationRepository) this.repositoryProvider.get(), (LockScreenStateUtil) this.lockScreenStateUtilProvider.get(), (NotificationEventsTracker) this.notificationEventsTrackerProvider.get(), (LockscreenConfigurationRepository) this.lockscreenConfigRepositoryProvider.get(), (ConfigPropertyLogger) this.configPropertyLoggerProvider.get(), (LockScreenVariantModel) this.lockScreenVariantModelProvider.get(), (WallpaperUtil) this.wallpaperUtilProvider.get(), (AppInfoUtil) this.appInfoUtilProvider.get(), (WorkersUtil) this.workersUtilProvider.get(), (CustomizationOverlayVisibilityRepository) this.customizationOverlayVisibilityRepositoryProvider.get());
    }
}
