// Stand-in (stories SDK, not served): what the user did with an ad shown over a clip.
package com.torsano.domain.ads.entities

sealed class StorytellerGamAdAction {
    data object NativeAdPaused : StorytellerGamAdAction()
    data object NativeAdResumed : StorytellerGamAdAction()
    data object NativeAdActionButtonTapped : StorytellerGamAdAction()
    data object BannerAdActionButtonTapped : StorytellerGamAdAction()
}
