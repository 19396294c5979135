package com.lanvora.headlines.v2.core.ui.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.data.network.utils.SnackBarMsgState

/**
 * A full-screen web view over the current screen loading [webViewData]'s page, with the snack bar
 * message of [snackBarMsgState] at its foot. Back goes back in the page's history, or, with none
 * left and [isDismissible], closes the view.
 */
@Composable
fun WebViewWithSnackBarView(
    snackBarMsgState: SnackBarMsgState,
    webViewData: WebViewData?,
    onNavigated: (String, Boolean) -> Unit,
    callbacks: WebViewCallbacks,
    onDismiss: () -> Unit,
    isDismissible: Boolean,
    onLoadingChanged: (Boolean) -> Unit,
) {
    val data = webViewData ?: return
    var webView: WebView? = null
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                            onLoadingChanged(true)
                            callbacks.onPageStarted(view, url)
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            onLoadingChanged(false)
                            callbacks.onPageLoadFinish(data.copy(url = url ?: data.url))
                        }

                        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                            if (request?.isForMainFrame == true) {
                                callbacks.onPageLoadError(data.copy(errorDescription = error?.description?.toString()))
                            }
                        }

                        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                            url?.let { onNavigated(it, view?.canGoBack() == true) }
                        }
                    }
                    loadUrl(data.url)
                    webView = this
                }
            },
        )
        snackBarMsgState.message?.let {
            Snackbar(modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)) { Text(it) }
        }
    }
    BackHandler {
        val view = webView
        when {
            view != null && view.canGoBack() -> view.goBack()
            isDismissible -> {
                callbacks.onPageClosedFromWebView()
                onDismiss()
            }
        }
    }
}
