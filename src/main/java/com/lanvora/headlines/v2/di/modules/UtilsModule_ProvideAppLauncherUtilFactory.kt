/*
 * Produces LauncherUtil instances from four dependencies: cache settings preferences, the
 * onboarding and onboarding campaign repositories, and the onboarding launch gate. The constructor
 * keeps one provider for each dependency, plus the module. Every get resolves all four providers
 * and hands the values to the static provideAppLauncherUtil, which builds a LauncherUtilImpl.
 * Nothing is cached, so each get returns a new object.
 */
package com.lanvora.headlines.v2.di.modules

import com.lanvora.headlines.v2.base.helpers.OnboardingLaunchGate
import com.lanvora.headlines.v2.base.utils.LauncherUtil
import com.lanvora.headlines.v2.data.cache.datasource.CacheSettingsPreferencesDataSource
import com.lanvora.headlines.v2.features.onboarding.model.repository.OnboardingCampaignRepository
import com.lanvora.headlines.v2.features.onboarding.model.repository.OnboardingRepository
import com.lanvora.headlines.v2.utils.LauncherUtilImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public class UtilsModule_ProvideAppLauncherUtilFactory : Factory<LauncherUtil> {
  private val module: UtilsModule

  private val settingsPrefsProvider: Provider<CacheSettingsPreferencesDataSource>

  private val onboardingRepositoryProvider: Provider<OnboardingRepository>

  private val onboardingCampaignRepositoryProvider: Provider<OnboardingCampaignRepository>

  private val onboardingLaunchGateProvider: Provider<OnboardingLaunchGate>

  constructor(
    module: UtilsModule,
    settingsPrefsProvider: Provider<CacheSettingsPreferencesDataSource>,
    onboardingRepositoryProvider: Provider<OnboardingRepository>,
    onboardingCampaignRepositoryProvider: Provider<OnboardingCampaignRepository>,
    onboardingLaunchGateProvider: Provider<OnboardingLaunchGate>) {
    this.module = module
    this.settingsPrefsProvider = settingsPrefsProvider
    this.onboardingRepositoryProvider = onboardingRepositoryProvider
    this.onboardingCampaignRepositoryProvider = onboardingCampaignRepositoryProvider
    this.onboardingLaunchGateProvider = onboardingLaunchGateProvider
  }

  /**
   * Providers are resolved left to right in provideAppLauncherUtil's parameter order. If creating
   * any dependency throws, the call stops before LauncherUtilImpl is built.
   */
  override public fun `get`(): LauncherUtil = provideAppLauncherUtil(
      module,
      settingsPrefsProvider.`get`(),
      onboardingRepositoryProvider.`get`(),
      onboardingCampaignRepositoryProvider.`get`(),
      onboardingLaunchGateProvider.`get`()
  )

  public companion object {
    // JvmStatic exposes this as a plain static method, so callers can build the object without a
    // factory instance. It returns the concrete LauncherUtilImpl, which get widens to
    // LauncherUtil.
    @JvmStatic
    public fun provideAppLauncherUtil(
      module: UtilsModule,
      settingsPrefs: CacheSettingsPreferencesDataSource,
      onboardingRepository: OnboardingRepository,
      onboardingCampaignRepository: OnboardingCampaignRepository,
      onboardingLaunchGate: OnboardingLaunchGate
    ): LauncherUtilImpl = LauncherUtilImpl(settingsPrefs, onboardingRepository,
        onboardingCampaignRepository, onboardingLaunchGate)
  }
}
