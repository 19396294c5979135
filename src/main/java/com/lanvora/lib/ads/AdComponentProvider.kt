package com.lanvora.lib.ads

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.lanvora.headlines.v2.data.cache.prefs.ActivityPrefs
import com.lanvora.headlines.v2.data.remoteconfig.AppRemoteConfig
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.adaptiveBanner.AdaptiveBannerModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.MarkupAdModel
import com.lanvora.headlines.v2.features.lockscreen.model.repository.contents.googleads.GoogleNativeAdWrapper
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.SdkAdContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.view.ads.google.AdMobBanner
import com.lanvora.headlines.v2.features.lockscreen.view.ads.google.AdMobMpu
import com.lanvora.headlines.v2.features.lockscreen.view.ads.nimbus.NimbusBanner
import com.lanvora.headlines.v2.features.lockscreen.view.ads.nimbus.NimbusContentModel
import com.lanvora.headlines.v2.features.lockscreen.view.ads.nimbus.NimbusMpu
import com.lanvora.headlines.v2.features.lockscreen.view.ads.valuationEngine.adaptiveBanner.ValuationEngineAdaptiveBanner
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdaptiveBannerEvent
import com.lanvora.sharedlibs.ads.core.AdConfig
import com.lanvora.sharedlibs.ads.core.AdType
import com.lanvora.sharedlibs.ads.core.GoogleNativeConfig
import com.lanvora.sharedlibs.ads.core.NimbusAdConfig
import com.lanvora.sharedlibs.ads.core.ValuationEngineBannerConfig
import com.lanvora.sharedlibs.ads.core.forPlacement
import com.lanvora.sharedlibs.ads.core.nativeads.AdViewType
import com.lanvora.lib.ads.core.actions.AdAction
import javax.inject.Inject

/** The ad slots' placements, as Remote Config's `ad_configs` names them. */
object AdPlacements {
    const val LOCKSCREEN_CARD = "lockscreen_card"
    const val DISCOVERY_FEED = "discovery_feed"
    const val LOCKSCREEN_CAROUSEL = "lockscreen_carousel"
}

/** Draws the ad slot of a feed (the discovery feed, the modular lock screen) of the given type. */
interface AdComponentProvider {
    /** [adAction] takes the clicks on the slot's ad. */
    @Composable
    fun AdComponent(type: AdPlaceholderType, placement: String, modifier: Modifier, adAction: AdAction?)

    /** Whether Remote Config configures an ad for [placement]. */
    fun isConfigured(placement: String): Boolean
}

/**
 * Each slot takes its configuration from Remote Config's `ad_configs` by its placement and draws
 * that network's ad (Nimbus, Google, valuation-engine markup); a slot with no configuration draws
 * nothing.
 */
class AdComponentProviderImpl @Inject constructor(
    private val remoteConfig: AppRemoteConfig,
    private val googleNativeAdWrapper: GoogleNativeAdWrapper,
) : AdComponentProvider {
    @Composable
    override fun AdComponent(type: AdPlaceholderType, placement: String, modifier: Modifier, adAction: AdAction?) {
        val config = remember(placement) { remoteConfig.getAdConfigs().forPlacement(placement) } ?: return
        AdSlot(config, type, modifier, adAction, googleNativeAdWrapper::onAdClicked)
    }

    override fun isConfigured(placement: String): Boolean =
        remoteConfig.getAdConfigs().forPlacement(placement) != null
}

/**
 * An ad slot: the loading placeholder of [type] until the network's ad has loaded; nothing once
 * the network failed to fill it. A click on the ad goes to [adAction], and on a Google native ad
 * also to [onNativeAdClicked].
 */
@Composable
fun AdSlot(config: AdConfig, type: AdPlaceholderType, modifier: Modifier, adAction: AdAction?, onNativeAdClicked: () -> Unit) {
    var loaded by remember(config) { mutableStateOf(false) }
    var failed by remember(config) { mutableStateOf(false) }
    if (failed) return
    val onAdContentEvent = remember(config, adAction) {
        { event: AdContentEvent ->
            when (event) {
                is AdContentEvent.OnAdLoaded -> loaded = true
                is AdContentEvent.OnAdFailedToLoad -> failed = true
                is AdContentEvent.OnAdClicked -> {
                    adAction?.onAdClicked(event)
                    if (config is GoogleNativeConfig) onNativeAdClicked()
                }
                else -> Unit
            }
        }
    }
    Box(modifier) {
        if (!loaded) AdPlaceholder(type, Modifier)
        when (config) {
            is NimbusAdConfig -> {
                val item = remember(config) {
                    SdkAdContentItemModel(config.id, config.adUnitId, config.adType, (config.refreshInterval ?: 0L).toInt())
                }
                val model = NimbusContentModel(item, LayoutVariantModel.DEFAULT, ActivityPrefs.usPrivacyString)
                if (config.adType == AdType.BANNER) NimbusBanner(Modifier, Modifier, model, onAdContentEvent)
                else NimbusMpu(Modifier, Modifier, model, onAdContentEvent)
            }
            is GoogleNativeConfig -> {
                // The Google stand-in serves no native ads: a small view type takes a banner, the others an MPU.
                val small = config.viewType == AdViewType.VIEW_TYPE_SMALL || config.viewType == AdViewType.VIEW_TYPE_SMALL_CARD
                val item = remember(config) {
                    SdkAdContentItemModel(config.id, config.adUnitId, if (small) AdType.BANNER else AdType.MPU)
                }
                if (small) AdMobBanner(Modifier, Modifier, item, ActivityPrefs.usPrivacyString, onAdContentEvent, LayoutVariantModel.DEFAULT)
                else AdMobMpu(Modifier, Modifier, item, ActivityPrefs.usPrivacyString, onAdContentEvent, layoutVariantModel = LayoutVariantModel.DEFAULT)
            }
            is ValuationEngineBannerConfig -> ValuationEngineAdaptiveBanner(
                Modifier,
                AdaptiveBannerModel(config.adPlacement, MarkupAdModel(config.markup, config.width, config.height)),
            ) { event ->
                when (event) {
                    is AdaptiveBannerEvent.OnAdaptiveBannerLoaded -> loaded = true
                    is AdaptiveBannerEvent.OnAdaptiveBannerFailedToLoad -> failed = true
                    else -> Unit
                }
            }
            else -> Unit
        }
    }
}
