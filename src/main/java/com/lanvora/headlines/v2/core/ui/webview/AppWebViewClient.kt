/*
 * Drives a WebView's page lifecycle for one WebViewData: it forwards start, first visible commit,
 * finish, intercepted requests and load errors to WebViewCallbacks, and it turns failures into an
 * ErrorType passed to onLoadFailed. Two one-shot flags keep the commit and finish callbacks from
 * firing more than once per client instance. currentMainFrameUrl follows main-frame navigations
 * and decides which SSL errors fail the page. mailto, tel and intent links go to the system
 * instead of loading, and edge-to-edge pages get the status bar height as a CSS variable.
 */
package com.lanvora.headlines.v2.core.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import timber.log.Timber
import java.util.Locale

/**
 * Custom WebViewClient that handles SSL errors and other WebView-related errors
 */
internal class AppWebViewClient(
    private val context: Context,
    private val webViewData: WebViewData,
    private val webViewCallbacks: WebViewCallbacks,
    private val onLoadingStateChange: (Boolean) -> Unit,
    private val onLoadFailed: (ErrorType) -> Unit,
    private val onNavigationWithinWebView: (Boolean) -> Unit,
    private val isConnectionAvailableOrNotifyLoss: (() -> Boolean)?,
) : WebViewClient() {

    /**
     * Cleared after the first finish callback, or when a main-frame error arrives in
     * onReceivedError, so onPageLoadFinish fires at most once and never after such an error.
     */
    private var sendPageLoadFinishEvent = true
    /**
     * One-shot guard: only the first visible commit of this client reaches
     * webViewCallbacks.onPageCommitVisible.
     */
    private var sendPageLoadingEvent = true
    /**
     * Starts at the initial URL and is replaced by each main-frame URL that
     * shouldOverrideUrlLoading lets through; an SSL error counts as main-frame only when its URL
     * equals this value.
     */
    private var currentMainFrameUrl: String = webViewData.url

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        // The height is injected here and again in onPageCommitVisible, so the variable is applied
        // once more after the new document has committed.
        if (webViewData.isEdgeToEdge) {
            injectStatusBarHeight(view, webViewData.statusBarHeightPx)
        }

        super.onPageStarted(view, url, favicon)
        url?.let {
            webViewCallbacks.onPageStarted(view, url)
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        if (webViewData.isEdgeToEdge) {
            injectStatusBarHeight(view, webViewData.statusBarHeightPx)

            url?.let {
                // True when the committed URL's host differs from the host of webViewData.url, so
                // a page on the initial host passes false. The check runs only for edge-to-edge
                // pages.
                val isExternalNavigation = Uri.parse(it).host != Uri.parse(webViewData.url).host
                onNavigationWithinWebView(isExternalNavigation)
            }
        }

        // Hide loading indicator
        onLoadingStateChange(false)

        if (sendPageLoadingEvent) {
            sendPageLoadingEvent = false
            webViewCallbacks.onPageCommitVisible(webViewData)
        }

        super.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // sendPageLoadFinishEvent is cleared when a main frame error occurs
        if (url != null && sendPageLoadFinishEvent) {
            sendPageLoadFinishEvent = false
            webViewCallbacks.onPageLoadFinish(webViewData)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        //request?.isForMainFrame == true ensures an error only for main frame is handled
        //If it's a js/css error, it won't cause issue in view and shouldn't affect navigation
        val requestIsForMainFrame = request?.isForMainFrame != false
        // A null request counts as main frame because the test is != false; subresource errors
        // return here without hiding the loader.
        if (!requestIsForMainFrame) return
        when {
            error != null -> {
                // Every main-frame error suppresses the later finish callback, even when neither
                // branch below reports it.
                sendPageLoadFinishEvent = false

                when {
                    // Connect and host-lookup failures map to NO_INTERNET_CONNECTION; for example,
                    // ERROR_HOST_LOOKUP reports "code;description" and then fails with that type.
                    error.errorCode == WebViewClient.ERROR_CONNECT || error.errorCode == WebViewClient.ERROR_HOST_LOOKUP -> {
                        reportError(
                            errorDescription = "${error.errorCode};${error.description}",
                            currentUrl = request?.url.toString()
                        )
                        onLoadFailed(ErrorType.NO_INTERNET_CONNECTION)
                    }

                    // Descriptions containing ERR_BLOCKED_BY_ORB or ERR_FAILED match no branch, so
                    // they are neither reported nor failed; all other errors become GENERIC_ERROR.
                    !error.description.contains("ERR_BLOCKED_BY_ORB") && !error.description.contains(
                        "ERR_FAILED"
                    ) -> {
                        reportError(
                            errorDescription = "${error.errorCode};${error.description}",
                            currentUrl = request?.url.toString()
                        )
                        onLoadFailed(ErrorType.GENERIC_ERROR)
                    }
                }
            }
        }
        onLoadingStateChange(false) // Hide loading indicator on error as well
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        //request?.isForMainFrame == true ensures an error only for main frame is handled
        //If it's a js/css error, it won't cause issue in view and shouldn't affect navigation
        if (request?.isForMainFrame != false && errorResponse != null) {
            // HTTP errors report and fail the page but, unlike onReceivedError, they neither clear
            // the finish flag nor hide the loader; a null request is again treated as main frame.
            reportError(
                errorDescription = "${errorResponse.statusCode};${errorResponse.reasonPhrase}",
                currentUrl = request?.url.toString()
            )
            onLoadFailed(ErrorType.GENERIC_ERROR)
        }
    }

    /**
     * Handles SSL errors from the WebView.
     * The load is always cancelled; main frame errors fail the page.
     */
    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        // Cancelling first means no SSL error lets the load proceed, whether or not it is main
        // frame.
        handler?.cancel()

        Timber.e(
            "SSL Error " +
                    " currentUrl=$currentMainFrameUrl, " +
                    "errorUrl=${error?.url}"
        )
        // A null error compares null against a non-null String, giving false, so nothing is
        // reported. A failing subresource has a different URL and is only logged.
        val isMainFrameError = error?.url == currentMainFrameUrl

        error?.let {
            // Maps the platform's primary error code to a log label; codes not listed become
            // SSL_UNKNOWN.
            val errorType = when (it.primaryError) {
                SslError.SSL_NOTYETVALID -> WebViewSslLogger.SSL_NOT_YET_VALID
                SslError.SSL_EXPIRED -> WebViewSslLogger.SSL_EXPIRED
                SslError.SSL_IDMISMATCH -> WebViewSslLogger.SSL_ID_MISMATCH
                SslError.SSL_UNTRUSTED -> WebViewSslLogger.SSL_UNTRUSTED
                SslError.SSL_DATE_INVALID -> WebViewSslLogger.SSL_DATE_INVALID
                SslError.SSL_INVALID -> WebViewSslLogger.SSL_INVALID
                else -> WebViewSslLogger.SSL_UNKNOWN
            }

            // Extract host from URL if available
            val host = runCatching {
                it.url?.let { url -> Uri.parse(url).host } ?: ""
            }.getOrDefault("")

            Timber.e(
                Exception("WebView SSL error=$errorType host=$host url=${it.url}"),
                "Ssl error occurred: isMainFrameError=$isMainFrameError," +
                        "issuedTo=%s, issuedBy=%s",
                it.certificate?.issuedTo?.dName,
                it.certificate?.issuedBy?.dName
            )
        }

        // Only main frame errors fail the page
        if (isMainFrameError) {
            // logError is false because the SSL details were already logged above, so only the
            // callback update happens.
            reportError(errorDescription = "SSL Error - ${error?.primaryError}", logError = false)
            onLoadFailed(ErrorType.SECURE_ERROR)
        }
    }

    /**
     * Holds the label strings that onReceivedSslError writes into its log message.
     */
    class WebViewSslLogger {
        companion object {
            const val SSL_NOT_YET_VALID = "SSL_NOT_YET_VALID"
            const val SSL_EXPIRED = "SSL_EXPIRED"
            const val SSL_ID_MISMATCH = "SSL_ID_MISMATCH"
            const val SSL_UNTRUSTED = "SSL_UNTRUSTED"
            const val SSL_DATE_INVALID = "SSL_DATE_INVALID"
            const val SSL_INVALID = "SSL_INVALID"
            const val SSL_UNKNOWN = "UNKNOWN"
        }
    }

    /**
     * Helper function to report errors consistently
     */
    private fun reportError(
        errorDescription: String,
        currentUrl: String? = null,
        logError: Boolean = true,
    ) {
        // update web view data accordingly
        webViewCallbacks.onPageLoadError(
            webViewData.copy(
                errorDescription = errorDescription,
            )
        )
        //log all error types other than ssl error
        if (logError) {
            // The Exception carries a fixed message; the varying description and URL go into the
            // log text.
            val errorMessage = "Error Info - $errorDescription,  currentUrl=$currentUrl"
            val exception = Exception("Error loading webview")

            Timber.e(
                exception,
                errorMessage
            )
        }
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?,
    ): Boolean {
        // Only didCrash() == true counts as a crash; false or a null detail is reported as killed
        // by the system.
        val reason = when {
            detail?.didCrash() == true -> "crashed"
            else -> "was killed by the system"
        }

        // Log the render process failure
        Timber.e(
            Exception("WebView render process $reason."),
            "Error url=" + view?.url,
        )

        reportError(
            errorDescription = "Render failed - $reason"
        )

        onLoadFailed(ErrorType.RENDER_ERROR)
        // Returning true tells WebView that the app handled the loss, so the app process is not
        // killed along with the renderer.
        return true
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // WebView calls this off the UI thread, so the callback runs there too; the default
        // response is returned, so no request is replaced.
        webViewCallbacks.onRequestIntercepted(view, request)
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Once set, the listener consumes every touch on the view, and it is set before the URL is
        // even inspected.
        if (webViewData.blockTouchOnNavigation) {
            view?.setOnTouchListener { _, _ ->
                // Consume all touch events
                true
            }
        }

        // The returns inside this inline block leave shouldOverrideUrlLoading itself; if starting
        // an activity throws, the failure is logged and the URL falls through to the checks below.
        runCatching {
            val url = request?.url.toString()

            // Handle mailto links
            if (url.startsWith("mailto:")) {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                context.startActivity(intent)
                return true
            }

            // Handle intent links and tel links
            if (url.startsWith("intent://") || url.startsWith("tel:")) {
                // A link from web content may only reach browsable activities: no explicit
                // component or selector is kept.
                context.startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                })
                return true
            }
        }.onFailure {
            Timber.e(it, "Open email from WebView failed")
        }

        // When the checker reports no connection, returning true cancels the load; a null checker
        // lets every load through.
        if (isConnectionAvailableOrNotifyLoss?.invoke() == false) return true
        if (request?.isForMainFrame == true) {
            currentMainFrameUrl = request.url.toString()
        }
        // The default WebViewClient result is false, so the WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * Injects the status bar height into the webview.
     * This can be used in css to add padding to the body of the webview.
     */
    private fun injectStatusBarHeight(
        view: WebView?,
        statusBarHeightPx: Int
    ) {
        if (statusBarHeightPx <= 0 || view == null) return

        val density = view.resources.displayMetrics.density
        // Device pixels divided by density give CSS pixels: a 96 px bar at density 3.0 gives 32.0,
        // written as "32.000000px" because %f uses six decimals and Locale.US keeps the dot.
        val cssPx = statusBarHeightPx / density

        view.evaluateJavascript(
            "document.documentElement.style.setProperty('--status-bar-height', '%fpx');".format(Locale.US, cssPx),
            null
        )
    }
}
