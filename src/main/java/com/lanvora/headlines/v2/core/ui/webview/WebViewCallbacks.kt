/*
 * Bundles the lambdas that AppWebViewClient invokes on page start, first visible commit, finish,
 * load errors and intercepted requests; each defaults to a no-op, so callers set only what they
 * need.
 */
package com.lanvora.headlines.v2.core.ui.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.lanvora.headlines.v2.core.utils.model.WebViewData

class WebViewCallbacks(
    val onPageLoadFinish: (WebViewData) -> Unit =
        {},
    val onPageLoadError: (WebViewData) -> Unit =
        {},
    val onPageStarted: (view: WebView?, url: String) -> Unit =
        { _, _ ->
        },
    val onPageCommitVisible: (WebViewData) -> Unit =
        {},
    val onRequestIntercepted: (view: WebView?, request: WebResourceRequest?) -> Unit =
        { _, _ ->
        },
    val onPageClosedFromWebView: () -> Unit =
        {},
)
