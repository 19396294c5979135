/*
 * Starts a Nimbus banner load into a given FrameLayout when invoked with a context, that frame and
 * a background flag. It first applies the model's US privacy string, if present, to the global
 * Nimbus setting. It then requests a 320x50 banner for the content item's ad unit at the item's
 * refresh interval. A NimbusListener handles callbacks and passes the resulting controller to the
 * disposer. A started-loading event is sent afterwards.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.ads.nimbus

import android.content.Context
import android.widget.FrameLayout

import androidx.compose.runtime.MutableState

import com.adsbynimbus.Nimbus
import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.openrtb.request.Format
import com.adsbynimbus.request.NimbusRequest
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent

import timber.log.Timber

class NimbusBannerLoader(
    val model: NimbusContentModel,
    val onAdContentEvent: (AdContentEvent) -> Unit,
    val disposer: NimbusAdDisposer,
) : (Context, FrameLayout, MutableState<Boolean>) -> Unit {
    override fun invoke(
        context: Context,
        frameLayout: FrameLayout,
        showBackground: MutableState<Boolean>,
    ) {
        Timber.d("Setting CCPA (US privacy string) for Nimbus banner: ${model.usPrivacyString()}")
        // When the string is null the global Nimbus value is left untouched, so one set by an
        // earlier load stays in effect.
        model.usPrivacyString()?.let { usPrivacyString ->
            Nimbus.usPrivacyString = usPrivacyString
        }
        NimbusAdManager().showAd(
            NimbusRequest.forBannerAd(
                model.contentItem().adUnitId,
                Format.BANNER_320_50,
                5.toByte()
            ),
            model.contentItem().refreshInterval,
            frameLayout,
            NimbusListener(
                model.contentItem(),
                showBackground,
                onAdContentEvent,
                { controller -> disposer.attach(controller) })
        )
        // Sent right after showAd returns, whether or not the listener later reports success or
        // failure.
        onAdContentEvent(AdContentEvent.OnAdStartedLoading(model.contentItem()))
    }
}
