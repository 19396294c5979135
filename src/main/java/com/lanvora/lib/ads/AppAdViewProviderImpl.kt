/*
 * Forwards ad rendering, ad teardown and ad event reporting to an optional Google ad view
 * provider. When the Optional is empty, which the logged message describes as a flavor without the
 * Google ad SDK, rendering logs an error and the other two calls do nothing. No state is kept
 * beyond the injected Optional.
 */
package com.lanvora.lib.ads

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lanvora.headlines.v2.core.ui.utils.ObstructionStore
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore
import com.lanvora.lib.ads.core.providers.AppAdViewProvider
import com.lanvora.lib.ads.core.providers.GoogleAdViewProvider
import com.lanvora.sharedlibs.ads.core.GoogleNativeConfig
import com.lanvora.sharedlibs.ads.core.tracker.AdTracker
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import timber.log.Timber

class AppAdViewProviderImpl(
    private val googleAdViewProvider: Optional<GoogleAdViewProvider>
) : AppAdViewProvider {
    @Composable
    override
    fun AdView(
        googleNativeConfig: GoogleNativeConfig?,
        adContent: (@Composable () -> Unit)?,
        adTracker: AdTracker?,
        screenInteractionStore: ScreenInteractionStore,
        obstructionStore: ObstructionStore,
        modifier: Modifier,
    ) {
        Timber.tag("NativeAd").d("AdViewProvider – render AdView: $googleNativeConfig")
        // AdView returns Unit, so run yields a non-null value whenever a provider exists. The
        // elvis branch therefore fires only when the Optional is empty.
        googleAdViewProvider.getOrNull().apply {
            val provider = this
            provider?.run {
                this.AdView(
                    googleNativeConfig,
                    adContent,
                    adTracker,
                    screenInteractionStore,
                    obstructionStore,
                    modifier
                )
            } ?: Timber.tag("NativeAd").e(
                IllegalStateException("Google Ad SDK is not available in this flavor")
            )
        }
    }

    override fun destroyAds(adConfigs: Set<*>) {
        Timber.tag("NativeAd").d("AdViewProvider – destroyAds")
        // When no provider is present this call is skipped without any log.
        googleAdViewProvider.getOrNull()?.destroyAds(adConfigs)
    }

    override fun reportAdEvent(
        config: GoogleNativeConfig?,
        adTracker: AdTracker?,
        placementId: String?
    ) {
        googleAdViewProvider.getOrNull()?.reportAdEvent(config, adTracker, placementId)
    }
}
