/*
 * Application class that wires up app-wide services once Hilt has injected its fields. It wraps
 * the default crash handler, starts network logging, starts the lock-screen service and hooks
 * activity lifecycle callbacks. It also gives WorkManager a configuration whose worker factory
 * comes from a Hilt entry point, so workers can receive injected dependencies. The
 * CoroutineScopeIo scope is shared as applicationScope with the startup work.
 */
package com.lanvora.headlines.v2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.work.Configuration
import com.google.android.gms.ads.MobileAds
import com.lanvora.headlines.v2.base.analytics.IntegrationMethodLogger
import com.lanvora.headlines.v2.base.helpers.ScreenIntentFunnel
import com.lanvora.headlines.v2.base.model.repository.FCMTokenExchangeRepository
import com.lanvora.headlines.v2.base.utils.NotificationsUtil
import com.lanvora.headlines.v2.core.cmp.CMPCore
import com.lanvora.headlines.v2.core.ui.utils.ImageLoaderUtils
import com.lanvora.headlines.v2.core.usercentrics.UserCentrics
import com.lanvora.headlines.v2.core.utils.AppInfoUtil
import com.lanvora.headlines.v2.core.utils.FirebaseUtil
import com.lanvora.headlines.v2.core.utils.LockScreenServiceUtil
import com.lanvora.headlines.v2.core.utils.WorkersUtil
import com.lanvora.headlines.v2.core.utils.model.OnboardingUtil
import com.lanvora.headlines.v2.data.network.utils.connectivity.NetworkMonitor
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.headlines.v2.di.modules.CoroutineScopeIo
import com.lanvora.headlines.v2.di.modules.CoroutineScopeMain
import com.lanvora.headlines.v2.di.modules.HiltWorkerFactoryEntryPoint
import com.lanvora.headlines.v2.exceptions.AppUncaughtExceptionHandler
import com.lanvora.headlines.v2.domain.model.repository.ConfigurationStateRepository
import com.lanvora.headlines.v2.domain.model.repository.ExtendedLoggerRepository
import com.lanvora.headlines.v2.domain.model.repository.StoryTellerRepository
import com.lanvora.headlines.v2.features.lockscreen.model.repository.contents.googleads.GoogleNativeAdWrapper
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.firebase.inappmessaging.InAppMsgListener
import com.lanvora.headlines.v2.initializer.AppFlavourInitializer
import com.lanvora.headlines.v2.listeners.ActivityLifecycleListener
import com.lanvora.headlines.v2.logging.CrashlyticsTree
import com.lanvora.headlines.v2.logging.ExtendedLoggerTree
import com.lanvora.headlines.v2.receivers.LocaleChangedReceiver
import com.lanvora.headlines.v2.receivers.LockScreenStartReceiver
import com.lanvora.headlines.v2.sdks.nimbus.NimbusSdk
import com.lanvora.headlines.v2.update.UpgradeManager
import com.lanvora.headlines.v2.wifi.duration.NetworkStateLogger
import com.lanvora.sharedlibs.analytics.backend.utils.EventsRecoveryWorkerUtil
import com.lanvora.sharedlibs.analytics.firebase.properties.FirebaseUserPropertiesTracker
import dagger.hilt.EntryPoints
import dagger.hilt.android.HiltAndroidApp
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The application: Hilt injects the fields listed in MainApp_MembersInjector; onCreate plants the
 * log trees, registers the receivers, runs the flavour initializer and the start callback
 * (MainAppStartupCallback) and starts the Google Mobile Ads SDK (GoogleAdsInitListener).
 */
@HiltAndroidApp(Application::class)
open class MainApp : Hilt_MainApp(), Configuration.Provider {

    @Inject lateinit var extendedLoggerTree: ExtendedLoggerTree
    /**
     * Optional, so a flavour may bind no initializer, and onCreate calls init only when one is
     * present.
     */
    @Inject lateinit var appFlavourInitializer: Optional<AppFlavourInitializer>
    @Inject lateinit var crashlyticsTree: CrashlyticsTree
    @Inject lateinit var remoteConfig: AppRemoteConfig
    @Inject lateinit var networkStateLogger: NetworkStateLogger
    @Inject lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var localeChangedReceiver: LocaleChangedReceiver
    @Inject lateinit var lockscreenStartReceiver: LockScreenStartReceiver
    @Inject lateinit var integrationMethodLogger: IntegrationMethodLogger
    @Inject lateinit var workersUtil: WorkersUtil
    @Inject lateinit var onboardingUtil: OnboardingUtil
    @Inject lateinit var lockScreenServiceUtil: LockScreenServiceUtil
    @Inject lateinit var firebaseUtil: FirebaseUtil
    /**
     * applicationScope returns this same instance, so work launched there shares this scope's
     * lifetime and cancellation.
     */
    @Inject @CoroutineScopeIo lateinit var coroutineScopeIo: CoroutineScope
    @Inject lateinit var configurationStateRepository: ConfigurationStateRepository
    @Inject lateinit var storyTellerRepository: StoryTellerRepository
    @Inject lateinit var appInfoUtil: AppInfoUtil
    @Inject lateinit var intentFunnel: ScreenIntentFunnel
    @Inject lateinit var cmpCore: CMPCore
    @Inject lateinit var userCentrics: UserCentrics
    @Inject lateinit var fcmTokenExchangeRepository: FCMTokenExchangeRepository
    @Inject lateinit var inAppMsgListener: InAppMsgListener
    @Inject lateinit var notificationsUtil: NotificationsUtil
    @Inject lateinit var eventsRecoveryWorkerUtil: EventsRecoveryWorkerUtil
    @Inject lateinit var userPropertiesTracker: FirebaseUserPropertiesTracker
    @Inject lateinit var extendedLoggerRepository: ExtendedLoggerRepository
    @Inject lateinit var nimbusSdk: NimbusSdk
    @Inject lateinit var deviceUnlocker: DeviceUnlocker
    @Inject lateinit var googleNativeAdWrapper: GoogleNativeAdWrapper
    @Inject @CoroutineScopeMain lateinit var coroutineScopeMain: CoroutineScope
    @Inject lateinit var upgradeManager: UpgradeManager
    @Inject lateinit var imageLoaderUtils: ImageLoaderUtils

    /** The scope of the start work (MainAppStartupCallback, GoogleAdsInitListener). */
    val applicationScope: CoroutineScope
        get() = coroutineScopeIo

    /**
     * The worker factory is read through EntryPoints.get rather than an injected field, so it does
     * not depend on member injection having run. The configuration is rebuilt on every read.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(EntryPoints.get(this, HiltWorkerFactoryEntryPoint::class.java).workerFactory())
            .build()

    override fun onCreate() {
        // This call must come first, because the generated Hilt base injects the @Inject fields
        // here. Any lateinit field read before it would throw
        // UninitializedPropertyAccessException.
        super.onCreate()
        // Planted before the rest of startup, so everything that follows logs to both trees
        // through Timber.
        Timber.plant(extendedLoggerTree, crashlyticsTree)
        installUncaughtExceptionHandler()
        registerReceivers()
        networkStateLogger.start()
        appFlavourInitializer.ifPresent { it.init() }
        MainAppStartupCallback(this).invoke()
        // Launched on applicationScope, so starting the service does not hold up onCreate and may
        // finish after it returns.
        applicationScope.launch { lockScreenServiceUtil.startLockScreenService() }
        initGoogleAdsSdk()
        // This is registered in Application.onCreate, before any activity exists, so the listener
        // sees every activity the process creates.
        registerActivityLifecycleCallbacks(ActivityLifecycleListener(inAppMsgListener, deviceUnlocker, coroutineScopeMain))
    }

    /** Known harmless crash signatures are dropped; every other crash reaches the replaced handler. */
    private fun installUncaughtExceptionHandler() {
        // When no default handler is set yet, the let block is skipped and no wrapper is
        // installed.
        Thread.getDefaultUncaughtExceptionHandler()?.let {
            Thread.setDefaultUncaughtExceptionHandler(AppUncaughtExceptionHandler(it))
        }
    }

    private fun registerReceivers() {
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to these receivers, and
        // ContextCompat applies the flag only where the platform needs it. System broadcasts such
        // as locale changes and screen-off still arrive. ACTION_SCREEN_OFF is delivered only to
        // receivers registered at runtime.
        ContextCompat.registerReceiver(
            this, localeChangedReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            this, lockscreenStartReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun initGoogleAdsSdk() {
        // The listener receives this application, so it can reach applicationScope and
        // afterGoogleAdsInit when initialization completes.
        MobileAds.initialize(this, GoogleAdsInitListener(this))
    }

    /** Run on applicationScope once the Google Mobile Ads SDK has started. */
    val afterGoogleAdsInit: suspend CoroutineScope.() -> Unit = {
        Timber.d("Google Mobile Ads ready")
    }

    /** The background workers, scheduled at every start. */
    suspend fun startMaintenanceWorkers() {
        // Each call suspends in turn, so a schedule starts only after the previous one returns. If
        // one throws, the remaining schedules are skipped.
        workersUtil.schedulePeriodicWork()
        workersUtil.scheduleEssentialConfigSync()
        workersUtil.schedulePeriodicContentFetchWorker()
        workersUtil.scheduleForegroundServiceMonitor()
    }
}
