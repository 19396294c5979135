/*
 * Renders Google ad slots on the lockscreen as composables that wrap Android ad views. Banner and
 * MPU slots build their view through AdViewFactory inside AdAndroidViewContainer, handing it an
 * AdsDisposer obtained for the current lifecycle owner. Native slots show a placeholder until the
 * slot reports visibility, then create the native view with createNativeBannerAd or
 * createNativeMpuAd. The two native MPU entry points differ only in who receives the created
 * NativeAdView and NativeAd: the content item itself or a NativeAdsDisposer remembered for the
 * lifecycle owner. Every slot sizes itself with layoutVariantModifier from the layout variant and
 * the item's ad size.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.ads.google

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanvora.headlines.v2.core.ui.composables.placeholder
import com.lanvora.headlines.v2.core.ui.resources.placeholderBackground
import com.lanvora.headlines.v2.core.ui.resources.placeholderColor
import com.lanvora.headlines.v2.core.ui.utils.modifiers.withOnVisibility
import com.lanvora.headlines.v2.core.ui.utils.withTag
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.SdkAdContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.view.ads.AdAndroidViewContainer
import com.lanvora.headlines.v2.features.lockscreen.view.ads.google.helper.AdsDisposer
import com.lanvora.headlines.v2.features.lockscreen.view.ads.google.helper.NativeAdsDisposer
import com.lanvora.headlines.v2.features.lockscreen.view.layoutVariantModifier
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent

@Composable
fun AdMobBanner(
    modifier: Modifier,
    contentModifier: Modifier,
    sdkAdContentItem: SdkAdContentItemModel,
    privacyString: String?,
    onAdContentEvent: (AdContentEvent) -> Unit,
    layoutVariantModel: LayoutVariantModel,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The disposer is one of the remember keys below, so a different disposer instance makes the
    // factory be rebuilt.
    val adsDisposer = AdsDisposer.rememberDisposer(lifecycleOwner)
    Box(
        modifier = modifier
            .layoutVariantModifier(layoutVariantModel, sdkAdContentItem.adSize),
    ) {
        AdAndroidViewContainer(
            modifier = contentModifier
                .withTag("BannerTestTag")
                .layoutVariantModifier(layoutVariantModel, sdkAdContentItem.adSize),
            content = remember(sdkAdContentItem, onAdContentEvent, privacyString, adsDisposer) {
                // The banner passes 1 as the last argument, where AdMobMpu passes 0. This is the
                // only difference in how the two slots call AdViewFactory.
                AdViewFactory(onAdContentEvent, sdkAdContentItem, privacyString, adsDisposer, 1)
            },
        )
    }
}

@Composable
fun AdMobMpu(
    modifier: Modifier = Modifier,
    contentModifier: Modifier,
    sdkAdContentItem: SdkAdContentItemModel,
    privacyString: String?,
    onAdContentEvent: (AdContentEvent) -> Unit,
    color: Color? = null,
    layoutVariantModel: LayoutVariantModel,
) {
    // Same lifecycle-bound disposer setup as AdMobBanner. It also serves as a remember key for the
    // factory below.
    val lifecycleOwner = LocalLifecycleOwner.current
    val adsDisposer = AdsDisposer.rememberDisposer(lifecycleOwner)
    Box(
        modifier = modifier
            .layoutVariantModifier(layoutVariantModel, sdkAdContentItem.adSize),
    ) {
        AdAndroidViewContainer(
            modifier = contentModifier
                .withTag("MPUTestTag")
                .layoutVariantModifier(layoutVariantModel, sdkAdContentItem.adSize),
            backgroundColorOverride = color,
            content = remember(sdkAdContentItem, onAdContentEvent, privacyString, adsDisposer) {
                AdViewFactory(onAdContentEvent, sdkAdContentItem, privacyString, adsDisposer, 0)
            },
        )
    }
}

@Composable
fun CarouselGoogleNativeMpu(
    modifier: Modifier,
    sdkAdContentItem: SdkAdContentItemModel,
    layoutVariantModel: LayoutVariantModel,
) {
    // Here the created view and ad go back to the content item's own onAdCreated, so this path
    // remembers no NativeAdsDisposer.
    GoogleNativeMpuAd(
        modifier = modifier,
        sdkAdContentItem = sdkAdContentItem,
        layoutVariantModel = layoutVariantModel,
        onAdContentEvent = { nativeAdView, nativeAd -> sdkAdContentItem.onAdCreated(nativeAdView, nativeAd) }
    )
}

@Composable
fun DefaultGoogleNativeMpu(
    modifier: Modifier,
    sdkAdContentItem: SdkAdContentItemModel,
    layoutVariantModel: LayoutVariantModel,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The disposer is remembered for the current lifecycle owner. Its onAdCreated receives every
    // native view this slot creates.
    val nativeAdsDisposer = NativeAdsDisposer.rememberDisposer(lifecycleOwner)
    GoogleNativeMpuAd(
        modifier = modifier,
        sdkAdContentItem = sdkAdContentItem,
        layoutVariantModel = layoutVariantModel,
        onAdContentEvent = nativeAdsDisposer::onAdCreated,
    )
}

@Composable
fun GoogleNativeBannerAd(
    modifier: Modifier,
    sdkAdContentItem: SdkAdContentItemModel,
    layoutVariantModel: LayoutVariantModel,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val nativeAdsDisposer = NativeAdsDisposer.rememberDisposer(lifecycleOwner)
    // The flag starts false and the code only ever sets it to true. Once the slot has been seen,
    // the native view stays composed even if it later scrolls out of view.
    var isVisible by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .layoutVariantModifier(layoutVariantModel, sdkAdContentItem.adSize)
            .withOnVisibility(false) { isVisible = true }
            .placeholder(
                (!isVisible),
                color = placeholderColor,
                backgroundColor = placeholderBackground
            ),
    ) {
        // No native ad view is created until the slot has become visible, so slots that are never
        // shown create no view.
        if (isVisible) {
            AndroidView(
                modifier = modifier
                    .layoutVariantModifier(layoutVariantModel, sdkAdContentItem.adSize)
                    .withOnVisibility(true) {},
                factory = { context ->
                    createNativeBannerAd(context, sdkAdContentItem, nativeAdsDisposer)
                },
            )
        }
    }
}

@Composable
fun GoogleNativeMpuAd(
    modifier: Modifier,
    sdkAdContentItem: SdkAdContentItemModel,
    layoutVariantModel: LayoutVariantModel,
    onAdContentEvent: (NativeAdView, NativeAd) -> Unit,
) {
    // Follows the same placeholder-then-view pattern as GoogleNativeBannerAd, with the view
    // creation delegated to createNativeMpuAd.
    var isVisible by remember { mutableStateOf(false) }
    val placeholderModifier = modifier
        .layoutVariantModifier(layoutVariantModel, sdkAdContentItem.adSize)
        .withOnVisibility(false) { isVisible = true }
        .placeholder(
            (!isVisible),
            color = placeholderColor,
            backgroundColor = placeholderBackground
        )
        .withTag("MPUTestTag")

    Box(modifier = placeholderModifier) {
        if (isVisible) {
            AndroidView(
                modifier = modifier
                    .layoutVariantModifier(layoutVariantModel, sdkAdContentItem.adSize)
                    .withOnVisibility(true) {},
                factory = { context ->
                    createNativeMpuAd(context, sdkAdContentItem, layoutVariantModel, onAdContentEvent)
                },
            )
        }
    }
}
