/*
 * Serves as the SDK's process-wide registry, handing out shared service instances grouped into
 * nested holder objects. Each holder wraps a numbered ServiceInitializer or LocatorInitializer in
 * a Kotlin lazy, so each instance is built on the first read of its value and cached after that.
 * The typed getters and create methods cast these untyped values to the concrete service types.
 * The create methods combine cached dependencies taken from several holders. A nested object and
 * its lazies come into being only when that object is first touched.
 */
package com.moloco.sdk.service_locator

import android.annotation.SuppressLint
import com.moloco.sdk.internal.SdkInstance
import com.moloco.sdk.internal.ServiceInitializer
import com.moloco.sdk.internal.android_context.applicationContext
import com.moloco.sdk.internal.error.ErrorReportingService
import com.moloco.sdk.internal.services.ClientService
import com.moloco.sdk.internal.services.ConnectionService
import com.moloco.sdk.internal.services.CoreService
import com.moloco.sdk.internal.services.DeviceService
import com.moloco.sdk.internal.services.NetworkService
import com.moloco.sdk.internal.services.PlatformService
import com.moloco.sdk.internal.services.TrackingService
import com.moloco.sdk.internal.services.events.EventsService
import com.moloco.sdk.internal.services.proto.ProtoConverter
import com.moloco.sdk.internal.services.usertracker.UserTrackerService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AndroidServices
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.MediaRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.CacheRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServicesProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport
import io.ktor.client.HttpClient

/**
 * Suppresses the Android lint warning about static fields that may hold a Context, since values
 * cached here live as long as the loaded class.
 */
@SuppressLint("StaticFieldLeak")
internal object ServiceLocator {

    // Core services
    private object CoreServicesLocator {
        /**
         * The value is computed once, on the first read, and then reused. A getter's cast only
         * fails, with a ClassCastException, when that first read happens, not when the Lazy is
         * declared.
         */
        private val lazyServiceA = lazy(ServiceInitializer(19))
        private val lazyServiceB = lazy(ServiceInitializer(20))
        private val lazyServiceC = lazy(ServiceInitializer(21))
        private val lazyErrorReporting = lazy(ServiceInitializer(22))

        private val lazyServiceF = lazy(ServiceInitializer(23))

        fun getCoreService(): CoreService = lazyServiceC.value as CoreService

        /**
         * Also read by RendererLocator.createMediaRenderer, which ties renderer construction to
         * this core holder.
         */
        fun getErrorReportingService(): ErrorReportingService =
            lazyErrorReporting.value as ErrorReportingService
    }

    private object ConfigLocator {
        val lazyConfig = lazy(ServiceInitializer(24))
    }

    private object SessionLocator {
        val lazySession = lazy(ServiceInitializer(25))
    }

    private object NetworkServicesLocator {
        private val lazyNetworkService = lazy(ServiceInitializer(26))

        private val lazyConnectionService = lazy(ServiceInitializer(27))

        val lazyServiceD = lazy(ServiceInitializer(28))

        val lazyServiceE = lazy(ServiceInitializer(29))

        /**
         * From here on, entries use LocatorInitializer indices counting up from 0. The entries
         * above use ServiceInitializer indices.
         */
        val lazyServiceF = lazy(LocatorInitializer(0))

        val lazyServiceG = lazy(LocatorInitializer(1))

        val lazyServiceH = lazy(LocatorInitializer(2))

        fun getNetworkService(): NetworkService = lazyNetworkService.value as NetworkService

        fun getConnectionService(): ConnectionService = lazyConnectionService.value as ConnectionService
    }

    // Android-specific services
    private object AndroidLocator {
        private val lazyAndroidA = lazy(LocatorInitializer(8))
        val lazyAndroidB = lazy(LocatorInitializer(9))
        val lazyAndroidC = lazy(LocatorInitializer(10))
        val lazyAndroidD = lazy(LocatorInitializer(11))
        val lazyAndroidE = lazy(LocatorInitializer(12))

        /**
         * Not cached, so each call returns a new AndroidServices built on
         * applicationContext(null).
         */
        fun createAndroidServices(): AndroidServices {
            val context = applicationContext(null)
            return AndroidServices(context)
        }

        fun getPlatformService(): PlatformService =
            lazyAndroidA.value as PlatformService
    }

    // Network client
    private object NetworkClientLocator {
        private val lazyHttpClient = lazy(LocatorInitializer(13))

        val lazyClientService = lazy(LocatorInitializer(14))
        val lazyD = lazy(LocatorInitializer(15))

        private val lazyPersistentTransport = lazy(LocatorInitializer(16))

        fun getHttpClient(): HttpClient = lazyHttpClient.value as HttpClient

        fun getPersistentTransport(): PersistentTransport =
            lazyPersistentTransport.value as PersistentTransport
    }

    private object AdditionalServicesLocator {
        val lazyService = lazy(LocatorInitializer(17))
    }

    // Events service
    private object EventsLocator {
        private val lazyEventSource = lazy(LocatorInitializer(18))

        private val lazyUserTracker = lazy(LocatorInitializer(19))
        private val lazyServicesProvider = lazy(LocatorInitializer(20))

        /**
         * Each call builds a new EventsService but reuses the cached dependencies. Arguments are
         * evaluated left to right, so that is the order in which the holders initialize on first
         * use. If an initializer throws, the exception reaches the caller and the lazy tries again
         * on its next read.
         */
        fun createEventsService() =
            EventsService(
                NetworkServicesLocator.getNetworkService(),
                NetworkClientLocator.lazyClientService.value as ClientService,
                NetworkServicesLocator.getConnectionService(),
                NetworkServicesLocator.lazyServiceE.value as TrackingService,
                lazyUserTracker.value as UserTrackerService,
                AndroidLocator.lazyAndroidC.value as DeviceService,
                AndroidLocator.lazyAndroidB.value as ProtoConverter,
                lazyServicesProvider.value as ServicesProvider
            )
    }

    /**
     * Unlike most holders this one is internal, so SDK code outside ServiceLocator can read its
     * media cache and repository.
     */
    internal object MediaLocator {
        private val lazyMediaRepository = lazy(LocatorInitializer(6))

        val lazyMediaCache = lazy(LocatorInitializer(7))

        fun getMediaRepository(): MediaRepository = lazyMediaRepository.value as MediaRepository
    }

    private object SdkInstanceHolder {
        /**
         * Volatile makes a write visible to other threads without locking. A read followed by a
         * write is still not atomic. The value stays null until some caller assigns it.
         */
        @Volatile
        var sdkInstance: SdkInstance? = null

        val lazyA = lazy(LocatorInitializer(3))

        val lazyB = lazy(LocatorInitializer(4))

        val lazyC = lazy(LocatorInitializer(5))
    }

    internal object RendererLocator {
        val mediaRendererFactory = lazy(ServiceInitializer(18))

        /**
         * Returns a new MediaRenderer on every call. All renderers share the single cached cache
         * repository and error reporting service.
         */
        fun createMediaRenderer(): MediaRenderer {
            val mediaCacheRepository = MediaLocator.lazyMediaCache.value as CacheRepository
            val errorReportingService = CoreServicesLocator.getErrorReportingService()
            return MediaRenderer(mediaCacheRepository, errorReportingService)
        }
    }
}
