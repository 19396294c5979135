/*
 * Turns the AdMob listener callbacks into AdContentEvent values for one ad item, so loads,
 * failures, impressions and clicks reach onEvent. Each callback only forwards the event, except a
 * failed load, which first writes the showingBackground state that the listener shares with its
 * creator.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.ads.google

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.SdkAdContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent

/**
 * Reports an AdMob view's events for [item]; a failed load also turns the slot's background off.
 */
class GoogleAdListener(
    private val item: SdkAdContentItemModel,
    private val onEvent: (AdContentEvent) -> Unit,
    private val showingBackground: MutableState<Boolean>,
) : AdListener() {
    override fun onAdLoaded() = onEvent(AdContentEvent.OnAdLoaded(item))

    override fun onAdFailedToLoad(error: LoadAdError) {
        // The background flag is cleared before the failure is reported, so the slot's background
        // is already off when the event arrives; error.message carries the SDK's text into the
        // event.
        showingBackground.value = false
        onEvent(AdContentEvent.OnAdFailedToLoad(item, error.message))
    }

    override fun onAdImpression() = onEvent(AdContentEvent.OnAdImpression(item))

    override fun onAdClicked() = onEvent(AdContentEvent.OnAdClicked(item))
}
