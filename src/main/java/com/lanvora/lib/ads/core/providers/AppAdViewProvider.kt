package com.lanvora.lib.ads.core.providers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lanvora.headlines.v2.core.ui.utils.ObstructionStore
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore
import com.lanvora.sharedlibs.ads.core.GoogleNativeConfig
import com.lanvora.sharedlibs.ads.core.tracker.AdTracker

/** Draws an ad slot's native ad and reports its events (AppAdViewProviderImpl). */
interface AppAdViewProvider {
    @Composable
    fun AdView(
        googleNativeConfig: GoogleNativeConfig?,
        adContent: (@Composable () -> Unit)?,
        adTracker: AdTracker?,
        screenInteractionStore: ScreenInteractionStore,
        obstructionStore: ObstructionStore,
        modifier: Modifier,
    )

    fun destroyAds(adConfigs: Set<*>)

    fun reportAdEvent(config: GoogleNativeConfig?, adTracker: AdTracker?, placementId: String?)
}

/** The same, from the Google ad SDK; absent in builds without it. */
interface GoogleAdViewProvider : AppAdViewProvider
