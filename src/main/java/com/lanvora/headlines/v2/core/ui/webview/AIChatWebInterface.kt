package com.lanvora.headlines.v2.core.ui.webview

import android.webkit.JavascriptInterface

/**
 * JavascriptInterface exposed to the web content.
 * It just forwards into the provided lambdas.
 */
internal class AIChatWebInterface(
    private val onCloseWebView: () -> Unit,
    private val onShowKeyboard: () -> Unit
) {
    @JavascriptInterface
    fun closeWebView() {
        onCloseWebView()
    }

    @JavascriptInterface
    fun showKeyboard() {
        onShowKeyboard()
    }
}
