/*
 * Two sealed families of ad events: AdContentEvent carries the SDK ad item it concerns, and
 * AdaptiveBannerEvent carries the banner model. Each base declares its model as abstract, so a
 * handler can read item or adaptiveBannerModel without matching the case first. Load failures also
 * carry an optional reason. Banner clicks are split by MRAID media kind, and each kind carries its
 * media URL.
 */
package com.lanvora.headlines.v2.features.lockscreen.viewmodel

import com.lanvora.headlines.v2.features.lockscreen.model.models.adaptiveBanner.AdaptiveBannerModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.SdkAdContentItemModel

/** What an SDK ad slot reports while its ad loads and shows. */
sealed class AdContentEvent {
    /**
     * Abstract so that every case must supply the item, which handlers can then read the same way
     * for all of them.
     */
    abstract val item: SdkAdContentItemModel

    data class OnAdStartedLoading(override val item: SdkAdContentItemModel) : AdContentEvent()

    data class OnAdLoaded(override val item: SdkAdContentItemModel) : AdContentEvent()

    /**
     * reason is nullable, so a failure may arrive with no message.
     */
    data class OnAdFailedToLoad(override val item: SdkAdContentItemModel, val reason: String?) : AdContentEvent()

    data class OnAdImpression(override val item: SdkAdContentItemModel) : AdContentEvent()

    data class OnAdClicked(override val item: SdkAdContentItemModel) : AdContentEvent()
}

/** What the valuation engine's adaptive banner reports. */
sealed class AdaptiveBannerEvent {
    abstract val adaptiveBannerModel: AdaptiveBannerModel

    data class OnAdaptiveBannerStartedLoading(override val adaptiveBannerModel: AdaptiveBannerModel) : AdaptiveBannerEvent()

    data class OnAdaptiveBannerLoaded(override val adaptiveBannerModel: AdaptiveBannerModel) : AdaptiveBannerEvent()

    data class OnAdaptiveBannerFailedToLoad(
        override val adaptiveBannerModel: AdaptiveBannerModel,
        val reason: String?,
    ) : AdaptiveBannerEvent()

    data class OnAdaptiveBannerImpression(override val adaptiveBannerModel: AdaptiveBannerModel) : AdaptiveBannerEvent()

    /**
     * OnAdaptiveBannerClicked and Mraid are sealed and hold no data of their own. Only Picture and
     * Video can be created, so a when expression over clicks that covers both is exhaustive.
     */
    sealed class OnAdaptiveBannerClicked : AdaptiveBannerEvent() {
        sealed class Mraid : OnAdaptiveBannerClicked() {
            data class Picture(
                override val adaptiveBannerModel: AdaptiveBannerModel,
                val imageUrl: String,
            ) : Mraid()

            data class Video(
                override val adaptiveBannerModel: AdaptiveBannerModel,
                val videoUrl: String,
            ) : Mraid()
        }
    }
}
