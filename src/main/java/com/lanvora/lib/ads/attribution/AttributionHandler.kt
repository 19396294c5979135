/*
 * Registers an ad click as an attribution source with the platform measurement manager. Work
 * starts only when remote config enables it, the URL is non-blank and the wrapper exposes a
 * measurement manager. It then launches on the injected IO scope and calls registerSource with the
 * parsed URI and input event, but only on Android 13 or later with ad services extension 4 or
 * newer. Anything thrown inside the coroutine is caught and logged, and the asynchronous outcome
 * is only logged, never returned to the caller.
 */
package com.lanvora.lib.ads.attribution

import android.net.Uri
import android.os.Build
import android.os.OutcomeReceiver
import android.os.ext.SdkExtensions
import android.view.InputEvent
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.lib.ads.attribution.modules.AttributionWrapper
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class AttributionHandler(
    private val attributionWrapper: AttributionWrapper?,
    var coroutineScopeIo: CoroutineScope,
    private val appRemoteConfig: AppRemoteConfig
) {

    fun handleClickAttribution(attributionUrl: String?, inputEvent: InputEvent?) {
        if (appRemoteConfig.isSupportAdsAttribution()) {
            attributionUrl?.takeIf { it.isNotBlank() }?.let { registerUrl ->
                if (attributionWrapper?.measurementManager() != null) {
                    coroutineScopeIo.launch {
                        try {
                            // Parsing sits inside the try, so anything thrown here, by the version
                            // checks or by registerSource is logged instead of escaping the
                            // coroutine.
                            val uri = Uri.parse(registerUrl)
                            // Attribution reporting needs Android 13 with ad services extension 4 or newer
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES) >= 4
                            ) {
                                attributionWrapper.measurementManager().registerSource(
                                    uri,
                                    inputEvent,
                                    AttributionCallback(this@AttributionHandler),
                                    object : OutcomeReceiver<Any?, Exception> {
                                        override fun onResult(result: Any?) {
                                            Timber.d("Successfully processed attribution $result}")
                                        }

                                        override fun onError(error: Exception) {
                                            Timber.e(
                                                error,
                                                "Error in processing attribution ${error.message}"
                                            )
                                        }
                                    })
                            }
                        } catch (e: Throwable) {
                            Timber.e(e, "Error in processing attribution ${e.message}")
                        }
                    }
                }
            }
        }
    }
}
