/*
 * Turns valuation-engine listener callbacks into AdaptiveBannerEvent values for one banner. Each
 * override wraps the model given at construction in the matching event and passes it to the
 * supplied callback, so the receiver always knows which banner the event concerns.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.ads.valuationEngine.adaptiveBanner

import com.lanvora.headlines.v2.features.lockscreen.model.models.adaptiveBanner.AdaptiveBannerModel
import com.lanvora.headlines.v2.features.lockscreen.view.ads.valuationEngine.ValuationEngineBaseListener
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdaptiveBannerEvent

/**
 * Both fields are fixed for the listener's lifetime, so one instance serves exactly one banner
 * model.
 */
class ValuationEngineAdaptiveBannerListener(
    private val adaptiveBannerModel: AdaptiveBannerModel,
    private val onAdaptiveBannerEvent: (AdaptiveBannerEvent) -> Unit,
) : ValuationEngineBaseListener() {
    override fun onStartedLoading() = onAdaptiveBannerEvent(
        AdaptiveBannerEvent.OnAdaptiveBannerStartedLoading(adaptiveBannerModel)
    )

    override fun onLoaded() = onAdaptiveBannerEvent(
        AdaptiveBannerEvent.OnAdaptiveBannerLoaded(adaptiveBannerModel)
    )

    /**
     * A null throwable, or one with no message, gives a null reason rather than failing.
     */
    override fun onFailedToLoad(throwable: Throwable?) = onAdaptiveBannerEvent(
        AdaptiveBannerEvent.OnAdaptiveBannerFailedToLoad(
            adaptiveBannerModel = adaptiveBannerModel,
            reason = throwable?.message
        )
    )

    override fun onImpression() = onAdaptiveBannerEvent(
        AdaptiveBannerEvent.OnAdaptiveBannerImpression(adaptiveBannerModel)
    )

    /**
     * Picture and video clicks share a parent click event but carry the URL under different names,
     * imageUrl here and videoUrl below.
     */
    override fun onMraidPictureClicked(url: String) = onAdaptiveBannerEvent(
        AdaptiveBannerEvent.OnAdaptiveBannerClicked.Mraid.Picture(
            adaptiveBannerModel = adaptiveBannerModel,
            imageUrl = url
        )
    )

    override fun onMraidVideoClicked(url: String) = onAdaptiveBannerEvent(
        AdaptiveBannerEvent.OnAdaptiveBannerClicked.Mraid.Video(
            adaptiveBannerModel = adaptiveBannerModel,
            videoUrl = url
        )
    )
}
