/*
 * Keeps the AdMob banner views, and the native ad and view pairs, that a composition creates, and
 * destroys them when their LifecycleOwner goes away. Callers add entries as they build ads.
 * rememberDisposer keeps one disposer per lifecycle owner across recompositions and hooks it to
 * releaseOnDestroy. That calls release on ON_DESTROY and again when the effect leaves composition.
 * Each release empties its list after destroying, so the second call finds nothing left.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.ads.google.helper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** Destroys the AdMob views a screen created when the screen is destroyed or leaves composition. */
class AdsDisposer {
    /**
     * Grows with each register call and is emptied only by release; a view registered twice
     * appears twice.
     */
    private val adViews = mutableListOf<AdView>()

    fun register(adView: AdView) {
        adViews += adView
    }

    fun release() {
        adViews.forEach { it.destroy() }
        adViews.clear()
    }

    companion object {
        @Composable
        fun rememberDisposer(lifecycleOwner: LifecycleOwner): AdsDisposer {
            val disposer = remember(lifecycleOwner) { AdsDisposer() }
            // remember and the effect are both keyed on the lifecycle owner, so a new owner gets a
            // fresh disposer while the old effect's onDispose releases the old one.
            releaseOnDestroy(lifecycleOwner, disposer::release)
            return disposer
        }
    }
}

/** The same for native ads: each bound ad and its view are destroyed together. */
class NativeAdsDisposer {
    private val ads = mutableListOf<Pair<NativeAdView, NativeAd>>()

    fun onAdCreated(nativeAdView: NativeAdView, nativeAd: NativeAd) {
        ads += nativeAdView to nativeAd
    }

    fun release() {
        ads.forEach { (view, ad) ->
            ad.destroy()
            // Each native ad is destroyed before the view that showed it.
            view.destroy()
        }
        ads.clear()
    }

    companion object {
        @Composable
        fun rememberDisposer(lifecycleOwner: LifecycleOwner): NativeAdsDisposer {
            val disposer = remember(lifecycleOwner) { NativeAdsDisposer() }
            releaseOnDestroy(lifecycleOwner, disposer::release)
            return disposer
        }
    }
}

@Composable
internal fun releaseOnDestroy(lifecycleOwner: LifecycleOwner, release: () -> Unit) {
    DisposableEffect(lifecycleOwner) {
        // This observer and onDispose can both call release for the same screen; because release
        // clears its list, the second run has nothing to destroy.
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) release() }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            release()
        }
    }
}
