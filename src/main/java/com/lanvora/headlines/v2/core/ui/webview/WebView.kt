package com.lanvora.headlines.v2.core.ui.webview

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.lanvora.headlines.v2.core.analytics.WebViewActionType

/**
 * Back in a web view: a page with history goes back one step, else the view is to close. [onAction]
 * learns the action type and whether the view is to close.
 */
fun handleBackPress(
    webView: MutableState<WebView?>,
    onAction: (WebViewActionType, Boolean) -> Unit,
    canGoBack: MutableState<Boolean>,
    actionType: WebViewActionType,
) {
    val view = webView.value
    if (canGoBack.value && view != null && view.canGoBack()) {
        view.goBack()
        onAction(actionType, false)
    } else {
        onAction(actionType, true)
    }
}
