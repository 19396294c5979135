/*
 * Builds AdContentLoader callbacks, which an ad container calls with a context, its frame layout
 * and the background flag to fill the frame. One variant asks the Nimbus SDK for a banner in a
 * coroutine and hands each rendered controller to a NimbusAdDisposer for later destruction. The
 * other renders markup HTML in a JavaScript-enabled WebView added at full frame size, and reports
 * through a ValuationEngineAdaptiveBannerListener. Both report the start of loading before the
 * load begins, so that event comes first. Both turn the background flag off on failure.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.ads.nimbus

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import com.adsbynimbus.Nimbus
import com.adsbynimbus.NimbusAdManager
import com.adsbynimbus.openrtb.request.Format
import com.adsbynimbus.request.NimbusRequest
import com.lanvora.headlines.v2.features.lockscreen.model.models.adaptiveBanner.AdaptiveBannerModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.MarkupAdModel
import com.lanvora.headlines.v2.features.lockscreen.view.ads.valuationEngine.adaptiveBanner.ValuationEngineAdaptiveBannerListener
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdaptiveBannerEvent
import com.lanvora.sharedlibs.omsdk.utils.OmidSessionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The content callback of an ad container: it puts the ad into the frame layout. */
typealias AdContentLoader = (Context, FrameLayout, MutableState<Boolean>) -> Unit

/** Requests a Nimbus MPU (300x250) for the model's slot, from [scope], into the frame. */
fun NimbusAdContent(
    model: NimbusContentModel,
    onAdContentEvent: (AdContentEvent) -> Unit,
    scope: CoroutineScope,
    disposer: NimbusAdDisposer,
): AdContentLoader = { _, frameLayout, showBackground ->
    model.usPrivacyString()?.let { Nimbus.usPrivacyString = it }
    val item = model.contentItem()
    onAdContentEvent(AdContentEvent.OnAdStartedLoading(item))
    scope.launch {
        // Format.MREC is the 300x250 size; the listener passes each rendered controller to
        // disposer, so the controller is destroyed when the disposer releases.
        NimbusAdManager().showAd(
            NimbusRequest.forBannerAd(item.adUnitId, Format.MREC, 5.toByte()),
            item.refreshInterval,
            frameLayout,
            NimbusListener(item, showBackground, onAdContentEvent) { controller -> disposer.attach(controller) },
        )
    }
}

/**
 * Draws a valuation-engine markup ad in a web view in the frame and reports its loading, load,
 * impression and failure for the adaptive banner [model].
 */
@SuppressLint("SetJavaScriptEnabled")
fun NimbusAdContent(
    markupAdModel: MarkupAdModel,
    model: AdaptiveBannerModel,
    onAdaptiveBannerEvent: (AdaptiveBannerEvent) -> Unit,
    omidSessionUtil: OmidSessionUtil,
): AdContentLoader = { context, frameLayout, showBackground ->
    val listener = ValuationEngineAdaptiveBannerListener(model, onAdaptiveBannerEvent)
    var mainFrameFailed = false
    val webView = WebView(context).apply {
        // JavaScript is enabled for the markup; the SetJavaScriptEnabled lint check is suppressed
        // on the whole function for this.
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // The flag set by a main-frame error stops a later finish from being reported as a
                // load. Nothing is reported once the OMID session is destroyed. Load and
                // impression are always sent together.
                if (omidSessionUtil.isDestroyed || mainFrameFailed) return
                listener.onLoaded()
                listener.onImpression()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors of subresources such as images or scripts are ignored. Only a main-frame
                // error fails the ad: it turns the background off and reports the error
                // description wrapped in an IllegalStateException.
                if (!request.isForMainFrame) return
                mainFrameFailed = true
                showBackground.value = false
                listener.onFailedToLoad(IllegalStateException(error.description.toString()))
            }
        }
    }
    frameLayout.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    listener.onStartedLoading()
    webView.loadDataWithBaseURL(null, markupAdModel.markup, "text/html", "UTF-8", null)
}
