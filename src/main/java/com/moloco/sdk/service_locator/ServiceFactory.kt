/*
 * Builds one SDK object per call, picked by the integer kind given at construction, so a single
 * callable type can stand in for many constructors. Most branches read their dependencies from the
 * nested ServiceLocator holders, such as NetworkServicesLocator, EventsLocator and MediaLocator.
 * Building one kind can therefore force lazy values that other kinds produce, for example the user
 * tracker chain from preferences to tracker to tracker service. Android-backed services all get
 * their context from applicationContext(null), and two separate private SharedPreferences files
 * are opened by name.
 */
package com.moloco.sdk.service_locator

import android.app.ActivityManager
import android.content.Context
import androidx.compose.runtime.mutableFloatStateOf
import com.moloco.sdk.internal.SdkState
import com.moloco.sdk.internal.android_context.applicationContext
import com.moloco.sdk.internal.http.createHttpClient
import com.moloco.sdk.internal.services.ClockService
import com.moloco.sdk.internal.services.ConnectionInfoService
import com.moloco.sdk.internal.services.ContextInfoService
import com.moloco.sdk.internal.services.DeviceStateService
import com.moloco.sdk.internal.services.DisplayInfoService
import com.moloco.sdk.internal.services.PreferencesServiceImpl
import com.moloco.sdk.internal.services.ResourceInfoService
import com.moloco.sdk.internal.services.events.DefaultEventClock
import com.moloco.sdk.internal.services.events.EventTracker
import com.moloco.sdk.internal.services.init.InitApiImpl
import com.moloco.sdk.internal.services.init.InitCache
import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.init.InitTrackingService
import com.moloco.sdk.internal.services.proto.ProtoEncoder
import com.moloco.sdk.internal.services.usertracker.AndroidUserTracker
import com.moloco.sdk.internal.services.usertracker.UserSessionStore
import com.moloco.sdk.internal.services.usertracker.UserTrackerServiceImpl
import com.moloco.sdk.service_locator.ServiceLocator.ConfigLocator
import com.moloco.sdk.service_locator.ServiceLocator.ErrorReportingLocator
import com.moloco.sdk.service_locator.ServiceLocator.EventsLocator
import com.moloco.sdk.service_locator.ServiceLocator.MediaLocator
import com.moloco.sdk.service_locator.ServiceLocator.NetworkClientLocator
import com.moloco.sdk.service_locator.ServiceLocator.NetworkServicesLocator
import com.moloco.sdk.service_locator.ServiceLocator.PreferencesLocator
import com.moloco.sdk.service_locator.ServiceLocator.SdkInstanceHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfigDefaults
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFileDownloader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFileStorage
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaStreamDownloader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.BridgeError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.CompanionError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.EndCardError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.ImageError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.MediaError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.TemplateLoadError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.TrackingError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.VastError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.WebViewError
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.AndroidPersistentWorker
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpTransport
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates the instance that the service locator asks for, selected by [kind].
 */
class ServiceFactory(val kind: Int) : () -> Any {

    /**
     * Nothing here remembers an earlier result, so two calls with kind 0 yield two distinct
     * DeviceStateService objects. Kinds 12 and 21 hand back objects that already exist rather than
     * new ones. For kind 24, associateBy keeps the last error when two errors share a code.
     */
    override fun invoke(): Any {
        // Any kind without its own branch, such as 29 or -1, falls to the else branch and gets a
        // Compose float state holding 1.0f.
        return when (kind) {
            0 -> DeviceStateService(applicationContext(null))
            1 -> ResourceInfoService(applicationContext(null))
            2 -> ContextInfoService(applicationContext(null))
            // Reading lazyTransport.value builds the persistent transport the first time any
            // caller needs it.
            3 -> InitTrackingService(PersistentTransportProvider.lazyTransport.value)
            // The app and device info services are passed as services here, not invoked, unlike
            // kind 13, which calls them once for their current values.
            4 -> InitApiImpl(
                NetworkServicesLocator.appInfoService,
                NetworkServicesLocator.deviceInfoService,
                EventsLocator.lazyUserTrackerService.value,
                NetworkClientLocator.httpClient,
            )
            5 -> {
                // The init API comes from SdkInstanceHolder rather than a new InitApiImpl, so
                // InitService shares whatever instance that holder keeps.
                val initApi = SdkInstanceHolder.lazyInitApi.value
                val sharedPreferences = applicationContext(null)
                    .getSharedPreferences("moloco_sdk_init_cache", Context.MODE_PRIVATE)
                // One IO dispatcher serves both the cache and the scope, so cache reads and the
                // service's coroutines run on the same IO pool.
                val ioDispatcher = Dispatchers.IO
                // SupervisorJob keeps one failed child coroutine from cancelling the other
                // coroutines in this scope.
                InitService(
                    initApi,
                    InitCache(sharedPreferences, ioDispatcher),
                    CoroutineScope(ioDispatcher + SupervisorJob()),
                )
            }
            // MediaConfig is looked up by class, with MediaConfigDefaults.MEM_CACHE_METRICS passed
            // as the second argument to the config lookup.
            6 -> ConfigLocator.lazyConfig.value.getOptimizedObject(
                MediaConfig::class.java,
                MediaConfigDefaults.MEM_CACHE_METRICS,
            )
            7 -> {
                val mediaConfig = MediaLocator.mediaConfig
                // The lazy holder is read once into a local, and its value is taken separately for
                // each of the two downloaders.
                val lazyNetworkState = NetworkServicesLocator.lazyNetworkStateService
                // The stream downloader is the only one of the two that receives the media config.
                // Both downloaders share the error reporting service and HTTP client.
                val streamDownloader = MediaStreamDownloader(
                    mediaConfig,
                    lazyNetworkState.value,
                    ErrorReportingLocator.errorReportingService,
                    NetworkClientLocator.httpClient,
                )
                // The media config is read from MediaLocator a second time for the repository,
                // instead of reusing the mediaConfig local.
                val repositoryConfig = MediaLocator.mediaConfig
                val fileDownloader = MediaFileDownloader(
                    lazyNetworkState.value,
                    ErrorReportingLocator.errorReportingService,
                    NetworkClientLocator.httpClient,
                )
                // The repository combines both downloaders with file storage rooted in the
                // application context.
                MediaCacheRepository(
                    repositoryConfig,
                    fileDownloader,
                    streamDownloader,
                    MediaFileStorage(applicationContext(null)),
                )
            }
            8 -> ClockService()
            9 -> ProtoEncoder()
            10 -> DisplayInfoService(applicationContext(null))
            11 -> SdkState()
            // ACTIVITY_SERVICE yields an ActivityManager on Android, which the cast relies on.
            12 -> applicationContext(null).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            13 -> {
                // Both info services are invoked here, so the HTTP client gets fixed device and
                // app values captured when it is built.
                val deviceInfo = NetworkServicesLocator.deviceInfoService.invoke()
                val appInfo = NetworkServicesLocator.appInfoService.invoke()
                createHttpClient(deviceInfo, appInfo)
            }
            // Unlike kind 13, the connection service receives the app info service itself and can
            // query it later.
            14 -> ConnectionInfoService(applicationContext(null), NetworkServicesLocator.appInfoService)
            15 -> AndroidPersistentWorker(applicationContext(null))
            // The HTTP transport wraps the persistent worker taken from NetworkClientLocator,
            // which kind 15 constructs.
            16 -> PersistentHttpTransport(NetworkClientLocator.lazyPersistentWorker.value)
            17 -> PreferencesServiceImpl(
                applicationContext(null).getSharedPreferences("moloco_sdk_preferences", Context.MODE_PRIVATE),
            )
            // The user tracker depends on the preferences service, which kind 17 builds on the
            // "moloco_sdk_preferences" file.
            18 -> AndroidUserTracker(PreferencesLocator.lazyPreferencesService.value)
            // Each call creates a fresh UserSessionStore, while the tracker comes from
            // EventsLocator.
            19 -> UserTrackerServiceImpl(UserSessionStore(), EventsLocator.lazyUserTracker.value)
            // The clock is set after construction, so the tracker uses DefaultEventClock from the
            // moment it is returned.
            20 -> EventTracker().apply { clock = DefaultEventClock }
            // This returns the tracker EventsLocator already holds, rather than building a second
            // one as kind 20 does.
            21 -> EventsLocator.eventTracker
            22 -> {}
            23 -> {}
            // Every known renderer error, keyed by its code
            24 -> listOf(
                TemplateLoadError.LoadFailed,
                WebViewError.ReceivedError,
                WebViewError.HttpError,
                WebViewError.SslError,
                WebViewError.RenderProcessGone,
                WebViewError.RenderProcessUnresponsive,
                WebViewError.ConsoleError,
                WebViewError.JavascriptError,
                MediaError.PlaybackFailed,
                MediaError.MediaDecodeFailed,
                MediaError.SourceUnavailable,
                ImageError.ImageDecodeFailed,
                CompanionError.MissingResource,
                CompanionError.ResourceLoadFailed,
                CompanionError.RenderFailed,
                CompanionError.ClickFailed,
                CompanionError.Timeout,
                TrackingError.BeaconFailed,
                TrackingError.InvalidUrl,
                EndCardError.EndCardLoadFailed,
                VastError.ParseFailed,
                BridgeError.MessageFailed,
                BridgeError.CommandUnsupported,
                BridgeError.InvalidState,
            ).let { list ->
                list.associateBy { it.code }
            }
            25 -> {}
            26 -> {}
            27 -> {}
            28 -> {}
            else -> mutableFloatStateOf(1.0f)
        }
    }
}
