/*
 * Routes WebView events from the carousel lock screen to the view model, with kind selecting the
 * route and the single argument cast to match it.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

// WebView callbacks
    class CarouselWebViewCallback(
        private val viewModel: CarouselLockScreenViewModel,
        private val kind: Int,
    ) : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
            // Kind 0 expects a URL string; 1, 2 and every other kind expect WebViewData, for
            // opened, closed and refreshed respectively.
            when (kind) {
                0 -> viewModel.handleAction(LockScreenAction.OpenInBrowser(url = p1 as String))
                1 -> viewModel.onWebViewOpened(currentWebView = p1 as WebViewData)
                2 -> viewModel.onWebViewClosed(currentWebView = p1 as WebViewData)
                else -> viewModel.onWebViewRefreshed(currentWebView = p1 as WebViewData)
            }
        }
    }
