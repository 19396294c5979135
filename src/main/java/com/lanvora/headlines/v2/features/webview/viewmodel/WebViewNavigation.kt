package com.lanvora.headlines.v2.features.webview.viewmodel

/** How the web view screen leaves. */
interface WebViewNavigation {
    fun navigateBack()

    fun popWebView()
}
