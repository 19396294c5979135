/*
 * Produces WorkersUtil instances from ten dependencies: mostly schedulers for specific background
 * workers, plus remote config, the configuration state repository and the onboarding util. The
 * constructor stores one provider per dependency, plus the module. Every get resolves all ten and
 * passes them to the static provideWorkersUtil, which builds a new WorkersUtilImpl. The
 * constructor, get and provideWorkersUtil do not all list the dependencies in the same order, so
 * an edit to one list must be matched carefully in the others.
 */
package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.base.workers.ForegroundServiceMonitorWorker
import com.lanvora.headlines.v2.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.headlines.v2.core.schedulers.PeriodicWorkerScheduler
import com.lanvora.headlines.v2.core.utils.WorkersUtil
import com.lanvora.headlines.v2.core.utils.model.OnboardingUtil
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository
import com.lanvora.headlines.v2.utils.WorkersUtilImpl
import com.lanvora.headlines.v2.workers.ContentFetchWorker
import com.lanvora.headlines.v2.workers.DailyWorker
import com.lanvora.headlines.v2.workers.EssentialConfigSyncWorker
import com.lanvora.headlines.v2.workers.WifiDurationLogWorker
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilsModule_ProvideWorkersUtilFactory : Factory<WorkersUtil> {
  private val module: UtilsModule

  private val periodicWorkerSchedulerProvider: Provider<PeriodicWorkerScheduler>

  private val oneTimeWorkerSchedulerProvider: Provider<OneTimeWorkerScheduler>

  /**
   * Supplies a DailyWorker.Scheduler; although the name omits Scheduler, the declared type is the
   * scheduler, not the worker.
   */
  private val dailyWorkerProvider: Provider<DailyWorker.Scheduler>

  private val essentialConfigSyncSchedulerProvider: Provider<EssentialConfigSyncWorker.Scheduler>

  private val wifiDurationLogSchedulerProvider: Provider<WifiDurationLogWorker.Scheduler>

  private val contentFetchWorkerSchedulerProvider: Provider<ContentFetchWorker.Scheduler>

  private val remoteConfigProvider: Provider<AppRemoteConfig>

  private val foregroundServiceMonitorWorkerSchedulerProvider:
      Provider<ForegroundServiceMonitorWorker.Scheduler>

  private val configurationStateRepositoryProvider: Provider<ConfigurationStateRepository>

  private val onboardingUtilProvider: Provider<OnboardingUtil>

  /**
   * Takes providers in the same order WorkersUtilImpl takes its arguments, with
   * configurationStateRepositoryProvider ninth. In provideWorkersUtil the repository is sixth
   * instead.
   */
  constructor(
    module: UtilsModule,
    periodicWorkerSchedulerProvider: Provider<PeriodicWorkerScheduler>,
    oneTimeWorkerSchedulerProvider: Provider<OneTimeWorkerScheduler>,
    dailyWorkerProvider: Provider<DailyWorker.Scheduler>,
    essentialConfigSyncSchedulerProvider: Provider<EssentialConfigSyncWorker.Scheduler>,
    wifiDurationLogSchedulerProvider: Provider<WifiDurationLogWorker.Scheduler>,
    contentFetchWorkerSchedulerProvider: Provider<ContentFetchWorker.Scheduler>,
    remoteConfigProvider: Provider<AppRemoteConfig>,
    foregroundServiceMonitorWorkerSchedulerProvider:
        Provider<ForegroundServiceMonitorWorker.Scheduler>,
    configurationStateRepositoryProvider: Provider<ConfigurationStateRepository>,
    onboardingUtilProvider: Provider<OnboardingUtil>) {
    this.module = module
    this.periodicWorkerSchedulerProvider = periodicWorkerSchedulerProvider
    this.oneTimeWorkerSchedulerProvider = oneTimeWorkerSchedulerProvider
    this.dailyWorkerProvider = dailyWorkerProvider
    this.essentialConfigSyncSchedulerProvider = essentialConfigSyncSchedulerProvider
    this.wifiDurationLogSchedulerProvider = wifiDurationLogSchedulerProvider
    this.contentFetchWorkerSchedulerProvider = contentFetchWorkerSchedulerProvider
    this.remoteConfigProvider = remoteConfigProvider
    this.foregroundServiceMonitorWorkerSchedulerProvider =
        foregroundServiceMonitorWorkerSchedulerProvider
    this.configurationStateRepositoryProvider = configurationStateRepositoryProvider
    this.onboardingUtilProvider = onboardingUtilProvider
  }

  /**
   * Reads providers in provideWorkersUtil's parameter order, not the constructor's:
   * configurationStateRepositoryProvider is fetched sixth, between the wifi duration log and
   * content fetch schedulers. Each call creates a new WorkersUtilImpl from freshly resolved
   * dependencies.
   */
  override public fun `get`(): WorkersUtil = provideWorkersUtil(
      module,
      periodicWorkerSchedulerProvider.`get`(),
      oneTimeWorkerSchedulerProvider.`get`(),
      dailyWorkerProvider.`get`(),
      essentialConfigSyncSchedulerProvider.`get`(),
      wifiDurationLogSchedulerProvider.`get`(),
      configurationStateRepositoryProvider.`get`(),
      contentFetchWorkerSchedulerProvider.`get`(),
      remoteConfigProvider.`get`(),
      foregroundServiceMonitorWorkerSchedulerProvider.`get`(),
      onboardingUtilProvider.`get`()
  )

  /**
   * Kept in a companion with JvmStatic so the builder can be called as a static method without a
   * factory instance.
   */
  public companion object {
    // Remaps its own parameter order onto WorkersUtilImpl's constructor. The first five positions
    // line up, but configurationStateRepository moves from sixth here to ninth in the call, after
    // the foreground service monitor scheduler. Content fetch, remote config and the foreground
    // scheduler each shift up one place; for example, contentFetchWorkerScheduler is seventh here
    // and sixth in the call.
    @JvmStatic
    public fun provideWorkersUtil(
      module: UtilsModule,
      periodicWorkerScheduler: PeriodicWorkerScheduler,
      oneTimeWorkerScheduler: OneTimeWorkerScheduler,
      dailyWorker: DailyWorker.Scheduler,
      essentialConfigSyncScheduler: EssentialConfigSyncWorker.Scheduler,
      wifiDurationLogScheduler: WifiDurationLogWorker.Scheduler,
      configurationStateRepository: ConfigurationStateRepository,
      contentFetchWorkerScheduler: ContentFetchWorker.Scheduler,
      remoteConfig: AppRemoteConfig,
      foregroundServiceMonitorWorkerScheduler: ForegroundServiceMonitorWorker.Scheduler,
      onboardingUtil: OnboardingUtil
    ): WorkersUtilImpl = WorkersUtilImpl(periodicWorkerScheduler, oneTimeWorkerScheduler,
        dailyWorker, essentialConfigSyncScheduler, wifiDurationLogScheduler,
        contentFetchWorkerScheduler, remoteConfig, foregroundServiceMonitorWorkerScheduler,
        configurationStateRepository, onboardingUtil)
  }
}
