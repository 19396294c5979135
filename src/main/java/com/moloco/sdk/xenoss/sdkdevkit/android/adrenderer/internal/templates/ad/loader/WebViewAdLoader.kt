/*
 * Loads ad markup without blocking the caller: loadAd starts a coroutine in the given scope that
 * runs loadAdRequest with the timeout and callback, then returns. The loaded status is a StateFlow
 * that starts false and is exposed read-only through isLoaded.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.WebViewRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// WebViewAdLoader is responsible for loading ad
internal class WebViewAdLoader(
    private val markup: String,
    private val scope: CoroutineScope,
    private val webView: WebViewRenderer,
) : AdLoader {
    /**
     * Starts false and is changed only through this mutable flow; callers get the read-only loaded
     * view.
     */
    private val loadedState = MutableStateFlow(false)
    internal val loaded: StateFlow<Boolean> = loadedState

    companion object {
        const val TAG: String = "WebViewAdLoad"
    }
    override fun loadAd(timeout: Long, callback: AdLoader.Callback?) {
        // Returns at once, and cancelling scope also cancels this request.
        scope.launch { loadAdRequest(timeout, callback) }
    }

    override fun isLoaded(): StateFlow<Boolean> = loaded
}
