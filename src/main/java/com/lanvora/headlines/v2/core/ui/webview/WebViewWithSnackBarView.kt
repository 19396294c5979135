/*
 * Hosts one WebView inside Compose and connects its client callbacks, an optional JavaScript
 * bridge and the system back button to the caller's lambdas. The AndroidView factory builds the
 * view once: it applies the settings, client and bridge, flags loading, starts the first load and
 * then publishes the view into remembered state. Each page start updates a remembered canGoBack
 * flag, which both onNavigated and the back handler receive. Every closing path goes through
 * close, which reports onPageClosedFromWebView before calling onDismiss.
 */
package com.lanvora.headlines.v2.core.ui.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.lanvora.headlines.v2.core.analytics.WebViewActionType
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.data.network.utils.SnackBarMsgState

/**
 * Name under which the bridge object is exposed to the page's JavaScript when aiChatBridge is set.
 */
const val AI_CHAT_JS_INTERFACE = "AndroidBridge"

/**
 * A full-screen web view loading [webViewData]'s page through [AppWebViewClient], with the message
 * of [snackBarMsgState] at its foot. [onNavigated] learns each page started and whether there is
 * history to go back to. Back goes back in the page's history, or, with none left and
 * [isDismissible], closes the view. With [aiChatBridge] the page can close the view and ask for the
 * keyboard through [AIChatWebInterface]. [onNavigationWithinWebView] learns whether an edge-to-edge
 * page moved to another host; a link is followed only while [isConnectionAvailableOrNotifyLoss]
 * (when given) finds a connection, which reports the loss otherwise.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewWithSnackBarView(
    snackBarMsgState: SnackBarMsgState,
    webViewData: WebViewData?,
    onNavigated: (String, Boolean) -> Unit,
    callbacks: WebViewCallbacks,
    onDismiss: () -> Unit,
    isDismissible: Boolean,
    onLoadingChanged: (Boolean) -> Unit,
    onLoadFailed: (ErrorType) -> Unit = {},
    aiChatBridge: Boolean = false,
    onShowKeyboard: () -> Unit = {},
    onNavigationWithinWebView: (Boolean) -> Unit = {},
    isConnectionAvailableOrNotifyLoss: (() -> Boolean)? = null,
) {
    // With no data nothing is composed, not even the white background or the snackbar; the early
    // return also makes data non-null for the factory below.
    val data = webViewData ?: return
    // Handed to the back handler; it holds null until the factory below has run.
    val webView: MutableState<WebView?> = remember { mutableStateOf(null) }
    // Kept in remembered state so the value set on each page start survives recomposition and
    // reaches the back handler.
    val canGoBack = remember { mutableStateOf(false) }
    // Shared by the bridge's close request and the back action, so both notify callbacks before
    // dismissing.
    val close = {
        callbacks.onPageClosedFromWebView()
        onDismiss()
    }
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // The factory runs only when the view is created, not on recomposition, so the client and
        // bridge keep the lambdas captured at that time.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    // JavaScript must be on for the AndroidBridge object to be callable from the
                    // page.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // The caller's callbacks are passed through unchanged except onPageStarted,
                    // which first records canGoBack and reports it through onNavigated.
                    webViewClient = AppWebViewClient(
                        context = context,
                        webViewData = data,
                        webViewCallbacks = WebViewCallbacks(
                            onPageLoadFinish = callbacks.onPageLoadFinish,
                            onPageLoadError = callbacks.onPageLoadError,
                            onPageStarted = { view, url ->
                                canGoBack.value = view?.canGoBack() == true
                                onNavigated(url, canGoBack.value)
                                callbacks.onPageStarted(view, url)
                            },
                            onPageCommitVisible = callbacks.onPageCommitVisible,
                            onRequestIntercepted = callbacks.onRequestIntercepted,
                            onPageClosedFromWebView = callbacks.onPageClosedFromWebView,
                        ),
                        onLoadingStateChange = onLoadingChanged,
                        onLoadFailed = onLoadFailed,
                        onNavigationWithinWebView = onNavigationWithinWebView,
                        isConnectionAvailableOrNotifyLoss = isConnectionAvailableOrNotifyLoss,
                    )
                    if (aiChatBridge) {
                        // JavaScript interface methods run on a WebView background thread, so each
                        // action is posted to the view's thread before it closes the view or shows
                        // the keyboard.
                        addJavascriptInterface(AIChatWebInterface({ post { close() } }, { post(onShowKeyboard) }), AI_CHAT_JS_INTERFACE)
                    }
                    // Loading is flagged before loadUrl, so the caller can show progress from the
                    // first frame.
                    onLoadingChanged(true)
                    loadUrl(data.url)
                    // Published last, so the back handler only receives a view that is fully set
                    // up.
                    webView.value = this
                }
            },
        )
        // Drawn after the web view inside the Box, so the snackbar sits on top of the page.
        snackBarMsgState.message?.let {
            Snackbar(modifier = Modifier.align(Alignment.BottomCenter).padding(AppTheme.dimensions.paddingMedium)) { Text(it) }
        }
    }
    // The action type is ignored, and back closes the view only when the handler reports leave and
    // isDismissible is true; in every other case nothing happens here.
    val onBackAction: (WebViewActionType, Boolean) -> Unit = { _, leave -> if (leave && isDismissible) close() }
    // Remembered without keys, so the handler keeps the onBackAction built on the first
    // composition.
    val onBack = remember { WebViewBackActionHandler(0, webView, canGoBack, onBackAction) }
    BackHandler { onBack.invoke() }
}
