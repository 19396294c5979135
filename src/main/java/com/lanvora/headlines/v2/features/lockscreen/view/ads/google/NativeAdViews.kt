package com.lanvora.headlines.v2.features.lockscreen.view.ads.google

import android.content.Context
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.SdkAdContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.view.ads.google.helper.NativeAdsDisposer

/**
 * The native ad views of an ad slot: an empty [NativeAdView] with a headline view for the slot's
 * native ad. No native ad loader is in this build (the ad networks are stand-ins), so none is bound.
 */
fun createNativeMpuAd(
    context: Context,
    item: SdkAdContentItemModel,
    layoutVariantModel: LayoutVariantModel,
    onAdCreated: (NativeAdView, NativeAd) -> Unit,
): NativeAdView = NativeAdView(context).apply {
    val headline = TextView(context)
    addView(headline)
    headlineView = headline
}

fun createNativeBannerAd(
    context: Context,
    item: SdkAdContentItemModel,
    disposer: NativeAdsDisposer,
): NativeAdView = createNativeMpuAd(context, item, LayoutVariantModel.DEFAULT, disposer::onAdCreated)
