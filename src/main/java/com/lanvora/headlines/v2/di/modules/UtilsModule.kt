/*
 * Supplies WorkManager and the periodic and one-time schedulers built on it. It assembles
 * WorkersUtil from those schedulers, the per-worker Scheduler classes, remote config,
 * configuration state and onboarding state. It assembles LockscreenLauncherUtil from device,
 * permission, lock-state and app-info utilities, the full-screen notification manager, the
 * assisted launcher and a launch tracker. The module is a class rather than an object, so Hilt
 * instantiates it. No provider is scoped, so every request builds a new wrapper.
 */
package com.lanvora.headlines.v2.di.modules

import android.content.Context
import androidx.work.WorkManager
import com.lanvora.headlines.v2.base.analytics.LockscreenLaunchEventTracker
import com.lanvora.headlines.v2.base.launcher.AssistedLauncher
import com.lanvora.headlines.v2.base.launcher.LockscreenLauncherUtilImpl
import com.lanvora.headlines.v2.base.launcher.notification.FullScreenNotificationManager
import com.lanvora.headlines.v2.base.workers.ForegroundServiceMonitorWorker
import com.lanvora.headlines.v2.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.headlines.v2.core.schedulers.PeriodicWorkerScheduler
import com.lanvora.headlines.v2.core.utils.AppInfoUtil
import com.lanvora.headlines.v2.core.utils.DeviceInfoUtil
import com.lanvora.headlines.v2.core.utils.LockScreenStateUtil
import com.lanvora.headlines.v2.core.utils.LockscreenLauncherUtil
import com.lanvora.headlines.v2.core.utils.PermissionUtil
import com.lanvora.headlines.v2.core.utils.WorkersUtil
import com.lanvora.headlines.v2.core.utils.model.OnboardingUtil
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository
import com.lanvora.headlines.v2.utils.WorkersUtilImpl
import com.lanvora.headlines.v2.workers.ContentFetchWorker
import com.lanvora.headlines.v2.workers.DailyWorker
import com.lanvora.headlines.v2.workers.EssentialConfigSyncWorker
import com.lanvora.headlines.v2.workers.WifiDurationLogWorker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class UtilsModule {

    /**
     * getInstance returns the one process-wide WorkManager, so every scheduler below enqueues into
     * the same queue even though this provider is unscoped.
     */
    @Provides
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager = WorkManager.getInstance(context)

    /**
     * Wraps WorkManager for repeating work; WorkersUtil receives this scheduler alongside the
     * one-time scheduler.
     */
    @Provides
    fun providePeriodicWorkerScheduler(workManager: WorkManager) = PeriodicWorkerScheduler(workManager)

    /**
     * One-time work goes through its own scheduler over the same WorkManager.
     */
    @Provides
    fun provideOneTimeWorkerScheduler(workManager: WorkManager) = OneTimeWorkerScheduler(workManager)

    // Parameter order as UtilsModule_ProvideWorkersUtilFactory passes them.
    @Provides
    fun provideWorkersUtil(
        periodicWorkerScheduler: PeriodicWorkerScheduler,
        oneTimeWorkerScheduler: OneTimeWorkerScheduler,
        dailyWorker: DailyWorker.Scheduler,
        essentialConfigSyncScheduler: EssentialConfigSyncWorker.Scheduler,
        wifiDurationLogScheduler: WifiDurationLogWorker.Scheduler,
        configurationStateRepository: ConfigurationStateRepository,
        contentFetchWorkerScheduler: ContentFetchWorker.Scheduler,
        remoteConfig: AppRemoteConfig,
        foregroundServiceMonitorWorkerScheduler: ForegroundServiceMonitorWorker.Scheduler,
        onboardingUtil: OnboardingUtil,
    ): WorkersUtil = WorkersUtilImpl(
        periodicWorkerScheduler, oneTimeWorkerScheduler, dailyWorker, essentialConfigSyncScheduler,
        wifiDurationLogScheduler, contentFetchWorkerScheduler, remoteConfig,
        foregroundServiceMonitorWorkerScheduler, configurationStateRepository, onboardingUtil,
    )

    /**
     * Binds the interface to LockscreenLauncherUtilImpl, passing the arguments in their declared
     * order. The application context keeps the launcher from holding an Activity. Because the
     * provider is unscoped, each injecting class gets its own launcher util over whatever
     * instances the graph gives for its dependencies.
     */
    @Provides
    fun provideLockscreenLauncherUtil(
        fullScreenNotificationManager: FullScreenNotificationManager,
        @ApplicationContext context: Context,
        deviceInfoUtil: DeviceInfoUtil,
        permissionUtil: PermissionUtil,
        lockScreenStateUtil: LockScreenStateUtil,
        appInfoUtil: AppInfoUtil,
        assistedLauncher: AssistedLauncher,
        appRemoteConfig: AppRemoteConfig,
        lockScreenLaunchEventTracker: LockscreenLaunchEventTracker,
    ): LockscreenLauncherUtil = LockscreenLauncherUtilImpl(
        fullScreenNotificationManager, context, deviceInfoUtil, permissionUtil, lockScreenStateUtil,
        appInfoUtil, assistedLauncher, appRemoteConfig, lockScreenLaunchEventTracker,
    )
}
