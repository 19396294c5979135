package com.lanvora.headlines.v2.core.ui.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppWebViewClientTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val failures = mutableListOf<ErrorType>()
    private val reported = mutableListOf<WebViewData>()

    /**
     * Builds a client whose failure and error-report callbacks append to the two lists above; the
     * other callbacks do nothing, and no connection check is supplied.
     */
    private fun client(data: WebViewData, context: Context = this.context) = AppWebViewClient(
        context = context,
        webViewData = data,
        webViewCallbacks = WebViewCallbacks(onPageLoadError = { reported += it }),
        onLoadingStateChange = {},
        onLoadFailed = { failures += it },
        onNavigationWithinWebView = {},
        isConnectionAvailableOrNotifyLoss = null,
    )

    /**
     * A GET request marked as the main frame, with no redirect, gesture or headers.
     */
    private fun mainFrameRequest(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun error(code: Int, description: String) = object : WebResourceError() {
        override fun getErrorCode() = code
        override fun getDescription(): CharSequence = description
    }

    @Test
    fun mainFrameErrorsFailThePageByKind() {
        val client = client(WebViewData(url = "https://news.example/a"))
        val request = mainFrameRequest("https://news.example/a")

        client.onReceivedError(null, request, error(WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED"))
        client.onReceivedError(null, request, error(WebViewClient.ERROR_UNKNOWN, "net::ERR_FAILED"))
        client.onReceivedError(null, request, error(WebViewClient.ERROR_TIMEOUT, "net::ERR_TIMED_OUT"))

        // Three errors yield two failures and two reports; ERROR_UNKNOWN is not reported, and each
        // report holds the numeric WebViewClient code, a semicolon, then the description, so
        // ERROR_HOST_LOOKUP appears as -2.
        assertEquals(listOf(ErrorType.NO_INTERNET_CONNECTION, ErrorType.GENERIC_ERROR), failures)
        assertEquals(
            listOf("-2;net::ERR_NAME_NOT_RESOLVED", "-8;net::ERR_TIMED_OUT"),
            reported.map { it.errorDescription },
        )
    }

    @Test
    fun anIntentLinkFromThePageStartsOnlyABrowsableActivity() {
        // The link names an explicit component in another app, which the client must not follow.
        val link = "intent://news.example/a#Intent;scheme=https;component=com.other.app/.InternalActivity;end"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An Activity context lets the started intent be read from its shadow; true means the
        // WebView itself does not load the link.
        assertTrue(client(WebViewData(url = "https://news.example/a"), activity).shouldOverrideUrlLoading(WebView(activity), mainFrameRequest(link)))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("https://news.example/a", started.dataString)
        // The component is dropped and only the https data kept, so the system can resolve the
        // link only to a browsable activity.
        assertNull(started.component)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun statusBarHeightIsInjectedAsCssPixelsInAnyLocale() {
        val default = Locale.getDefault()
        // German formats decimals with a comma, so this shows whether the injected value uses a
        // locale-independent format.
        Locale.setDefault(Locale.GERMANY)
        try {
            val webView = WebView(context)
            val density = webView.resources.displayMetrics.density
            // The height is given in device pixels and divided back by the display density; at
            // density 2, for example, 48 px becomes 24 CSS px.
            client(WebViewData(url = "https://news.example/a", isEdgeToEdge = true, statusBarHeightPx = (24 * density).toInt()))
                .onPageStarted(webView, "https://news.example/a", null)

            assertEquals(
                "document.documentElement.style.setProperty('--status-bar-height', '24.000000px');",
                shadowOf(webView).lastEvaluatedJavascript,
            )
        } finally {
            // Restores the previous default so later tests keep their locale.
            Locale.setDefault(default)
        }
    }
}
