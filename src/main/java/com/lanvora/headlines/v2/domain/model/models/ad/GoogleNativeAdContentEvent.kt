/*
 * Models the ad lifecycle as a closed set of five events, so an exhaustive when over it must
 * handle each one. Request, impression and click carry a placement ID and layout type, while a
 * load failure carries only an error message.
 */
package com.lanvora.headlines.v2.domain.model.models.ad

/**
 * Lifecycle events of a Google native ad.
 */
sealed class GoogleNativeAdContentEvent {
    data class OnAdRequest(
        val placementId: String,
        val layoutType: GoogleAdLayoutType
    ) : GoogleNativeAdContentEvent()

    data object OnAdLoaded : GoogleNativeAdContentEvent()

    data class OnAdFailedToLoad(
        val errorMessage: String
    ) : GoogleNativeAdContentEvent()

    data class OnAdImpression(
        val placementId: String,
        val layoutType: GoogleAdLayoutType
    ) : GoogleNativeAdContentEvent()

    data class OnAdClicked(
        val placementId: String,
        val layoutType: GoogleAdLayoutType
    ) : GoogleNativeAdContentEvent()
}
