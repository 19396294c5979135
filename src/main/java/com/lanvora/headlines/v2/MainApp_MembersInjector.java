/*
 * Holds a provider for each dependency that MainApp receives through member injection, covering
 * logging trees, remote config, receivers, coroutine scopes, consent and ad wrappers, and
 * utilities. The constructor takes all thirty-two providers in one fixed order and stores each in
 * its own field. injectMembers is the entry called with a MainApp instance. No value is taken from
 * any provider until its get method is called.
 */
package com.lanvora.headlines.v2;

import com.lanvora.headlines.v2.base.analytics.IntegrationMethodLogger;
import com.lanvora.headlines.v2.base.helpers.ScreenIntentFunnel;
import com.lanvora.headlines.v2.base.model.repository.FCMTokenExchangeRepository;
import com.lanvora.headlines.v2.base.utils.NotificationsUtil;
import com.lanvora.headlines.v2.core.cmp.CMPCore;
import com.lanvora.headlines.v2.core.ui.utils.ImageLoaderUtils;
import com.lanvora.headlines.v2.core.usercentrics.UserCentrics;
import com.lanvora.headlines.v2.core.utils.AppInfoUtil;
import com.lanvora.headlines.v2.core.utils.FirebaseUtil;
import com.lanvora.headlines.v2.core.utils.LockScreenServiceUtil;
import com.lanvora.headlines.v2.core.utils.WorkersUtil;
import com.lanvora.headlines.v2.core.utils.model.OnboardingUtil;
import com.lanvora.headlines.v2.data.network.utils.connectivity.NetworkMonitor;
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig;
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository;
import com.lanvora.headlines.v2.domain.model.repository.ExtendedLoggerRepository;
import com.lanvora.headlines.v2.domain.model.repository.StoryTellerRepository;
import com.lanvora.headlines.v2.features.lockscreen.model.repository.contents.googleads.GoogleNativeAdWrapper;
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker;
import com.lanvora.headlines.v2.firebase.inappmessaging.InAppMsgListener;
import com.lanvora.headlines.v2.initializer.AppFlavourInitializer;
import com.lanvora.headlines.v2.logging.CrashlyticsTree;
import com.lanvora.headlines.v2.logging.ExtendedLoggerTree;
import com.lanvora.headlines.v2.receivers.LocaleChangedReceiver;
import com.lanvora.headlines.v2.receivers.LockScreenStartReceiver;
import com.lanvora.headlines.v2.sdks.nimbus.NimbusSdk;
import com.lanvora.headlines.v2.update.UpgradeManager;
import com.lanvora.headlines.v2.wifi.duration.NetworkStateLogger;
import com.lanvora.sharedlibs.analytics.backend.utils.EventsRecoveryWorkerUtil;
import com.lanvora.sharedlibs.analytics.firebase.properties.FirebaseUserPropertiesTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.Optional;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements MembersInjector for MainApp, the Dagger interface for filling in the members of an
 * object that Dagger did not construct itself, such as an Application that Android creates.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainApp_MembersInjector implements MembersInjector<MainApp> {
  // Fields hold providers instead of instances, so each dependency is obtained only when get is
  // called on it, not when this injector is built.
  private Provider<ExtendedLoggerTree> extendedLoggerTreeProvider;

  // Wraps the initializer in Optional, so a build may have no flavour initializer bound, and code
  // that reads it must handle an empty Optional instead of expecting a value.
  private Provider<Optional<AppFlavourInitializer>> appFlavourInitializerProvider;

  private Provider<CrashlyticsTree> crashlyticsTreeProvider;

  private Provider<AppRemoteConfig> remoteConfigProvider;

  private Provider<NetworkStateLogger> networkStateLoggerProvider;

  private Provider<NetworkMonitor> networkMonitorProvider;

  private Provider<LocaleChangedReceiver> localeChangedReceiverProvider;

  private Provider<LockScreenStartReceiver> lockscreenStartReceiverProvider;

  private Provider<IntegrationMethodLogger> integrationMethodLoggerProvider;

  private Provider<WorkersUtil> workersUtilProvider;

  private Provider<OnboardingUtil> onboardingUtilProvider;

  private Provider<LockScreenServiceUtil> lockScreenServiceUtilProvider;

  private Provider<FirebaseUtil> firebaseUtilProvider;

  // One of two CoroutineScope providers. It shares its type with coroutineScopeMainProvider, so
  // only the binding each was wired from tells them apart, and swapping the two constructor
  // arguments would still compile.
  private Provider<CoroutineScope> coroutineScopeIoProvider;

  private Provider<ConfigurationStateRepository> configurationStateRepositoryProvider;

  private Provider<StoryTellerRepository> storyTellerRepositoryProvider;

  private Provider<AppInfoUtil> appInfoUtilProvider;

  private Provider<ScreenIntentFunnel> intentFunnelProvider;

  private Provider<CMPCore> cmpCoreProvider;

  private Provider<UserCentrics> userCentricsProvider;

  private Provider<FCMTokenExchangeRepository> fcmTokenExchangeRepositoryProvider;

  private Provider<ImageLoaderUtils> imageLoaderUtilsProvider;

  private Provider<InAppMsgListener> inAppMsgListenerProvider;

  private Provider<NotificationsUtil> notificationsUtilProvider;

  private Provider<EventsRecoveryWorkerUtil> eventsRecoveryWorkerUtilProvider;

  private Provider<FirebaseUserPropertiesTracker> userPropertiesTrackerProvider;

  private Provider<ExtendedLoggerRepository> extendedLoggerRepositoryProvider;

  private Provider<NimbusSdk> nimbusSdkProvider;

  private Provider<DeviceUnlocker> deviceUnlockerProvider;

  private Provider<GoogleNativeAdWrapper> googleNativeAdWrapperProvider;

  // Same type as coroutineScopeIoProvider, so the position of each argument in the constructor
  // decides which field receives which scope.
  private Provider<CoroutineScope> coroutineScopeMainProvider;

  private Provider<UpgradeManager> upgradeManagerProvider;

  // Takes the providers in the same order the fields are declared. Callers must pass them by
  // position in exactly this order, because some, such as the two CoroutineScope providers, cannot
  // be told apart by type.
  public MainApp_MembersInjector(Provider<ExtendedLoggerTree> extendedLoggerTreeProvider,
      Provider<Optional<AppFlavourInitializer>> appFlavourInitializerProvider,
      Provider<CrashlyticsTree> crashlyticsTreeProvider, Provider<AppRemoteConfig> remoteConfigProvider,
      Provider<NetworkStateLogger> networkStateLoggerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<LocaleChangedReceiver> localeChangedReceiverProvider,
      Provider<LockScreenStartReceiver> lockscreenStartReceiverProvider,
      Provider<IntegrationMethodLogger> integrationMethodLoggerProvider,
      Provider<WorkersUtil> workersUtilProvider, Provider<OnboardingUtil> onboardingUtilProvider,
      Provider<LockScreenServiceUtil> lockScreenServiceUtilProvider,
      Provider<FirebaseUtil> firebaseUtilProvider, Provider<CoroutineScope> coroutineScopeIoProvider,
      Provider<ConfigurationStateRepository> configurationStateRepositoryProvider,
      Provider<StoryTellerRepository> storyTellerRepositoryProvider,
      Provider<AppInfoUtil> appInfoUtilProvider, Provider<ScreenIntentFunnel> intentFunnelProvider,
      Provider<CMPCore> cmpCoreProvider, Provider<UserCentrics> userCentricsProvider,
      Provider<FCMTokenExchangeRepository> fcmTokenExchangeRepositoryProvider,
      Provider<ImageLoaderUtils> imageLoaderUtilsProvider,
      Provider<InAppMsgListener> inAppMsgListenerProvider,
      Provider<NotificationsUtil> notificationsUtilProvider,
      Provider<EventsRecoveryWorkerUtil> eventsRecoveryWorkerUtilProvider,
      Provider<FirebaseUserPropertiesTracker> userPropertiesTrackerProvider,
      Provider<ExtendedLoggerRepository> extendedLoggerRepositoryProvider,
      Provider<NimbusSdk> nimbusSdkProvider, Provider<DeviceUnlocker> deviceUnlockerProvider,
      Provider<GoogleNativeAdWrapper> googleNativeAdWrapperProvider,
      Provider<CoroutineScope> coroutineScopeMainProvider,
      Provider<UpgradeManager> upgradeManagerProvider) {
    // Each assignment only copies a reference. No provider's get is called here, so creating this
    // injector builds none of the dependencies.
    this.extendedLoggerTreeProvider = extendedLoggerTreeProvider;
    this.appFlavourInitializerProvider = appFlavourInitializerProvider;
    this.crashlyticsTreeProvider = crashlyticsTreeProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.networkStateLoggerProvider = networkStateLoggerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.localeChangedReceiverProvider = localeChangedReceiverProvider;
    this.lockscreenStartReceiverProvider = lockscreenStartReceiverProvider;
    this.integrationMethodLoggerProvider = integrationMethodLoggerProvider;
    this.workersUtilProvider = workersUtilProvider;
    this.onboardingUtilProvider = onboardingUtilProvider;
    this.lockScreenServiceUtilProvider = lockScreenServiceUtilProvider;
    this.firebaseUtilProvider = firebaseUtilProvider;
    // Takes the fourteenth argument, the first of the two CoroutineScope providers in the list.
    this.coroutineScopeIoProvider = coroutineScopeIoProvider;
    this.configurationStateRepositoryProvider = configurationStateRepositoryProvider;
    this.storyTellerRepositoryProvider = storyTellerRepositoryProvider;
    this.appInfoUtilProvider = appInfoUtilProvider;
    this.intentFunnelProvider = intentFunnelProvider;
    this.cmpCoreProvider = cmpCoreProvider;
    this.userCentricsProvider = userCentricsProvider;
    this.fcmTokenExchangeRepositoryProvider = fcmTokenExchangeRepositoryProvider;
    this.imageLoaderUtilsProvider = imageLoaderUtilsProvider;
    this.inAppMsgListenerProvider = inAppMsgListenerProvider;
    this.notificationsUtilProvider = notificationsUtilProvider;
    this.eventsRecoveryWorkerUtilProvider = eventsRecoveryWorkerUtilProvider;
    this.userPropertiesTrackerProvider = userPropertiesTrackerProvider;
    this.extendedLoggerRepositoryProvider = extendedLoggerRepositoryProvider;
    this.nimbusSdkProvider = nimbusSdkProvider;
    this.deviceUnlockerProvider = deviceUnlockerProvider;
    this.googleNativeAdWrapperProvider = googleNativeAdWrapperProvider;
    // Takes the thirty-first argument, the second CoroutineScope provider. Swapping it with the
    // fourteenth would exchange the two scopes without any type error.
    this.coroutineScopeMainProvider = coroutineScopeMainProvider;
    this.upgradeManagerProvider = upgradeManagerProvider;
  }

  @Override
  public void injectMembers(MainApp instance) {
  }
}
