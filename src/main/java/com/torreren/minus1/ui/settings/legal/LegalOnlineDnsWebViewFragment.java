package com.torreren.minus1.ui.settings.legal;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torreren.minus1.ui.base.BaseWebViewFragment;

import java.nio.charset.StandardCharsets;

import core.AppComponent;

/**
 * Displays the CCPA website in a webview. This is called from the LegalFragment
 */

public class LegalOnlineDnsWebViewFragment extends BaseWebViewFragment {
    /**
     * Field name appended to the posted form body that tells the page the app's current sell
     * setting.
     */
    private static final String PARAM_LOCAL_DNS = "LocaldoNotSellSetting";
    private static final String DNS_DO_NOT_SELL = "DoNotSell";
    private static final String DNS_SELL = "Sell";

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        // With no URL there is nothing to load, and the JS interface is never attached.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        WebView webView = mBinding.webView;

        // enable the JS interface to get the DNS requests from the web site
        final DoNotSellJavascriptInterface dnsInterface = new DoNotSellJavascriptInterface();
        // The page calls window.opener.postMessage(...), so the interface name must stay "opener".
        webView.addJavascriptInterface(dnsInterface, "opener");
        final Uri dnsPageUri = Uri.parse(mUrl);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);

        mBinding.progressBar.setVisibility(View.VISIBLE);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // only the page from the configured URL's origin may change the DNS setting
                dnsInterface.mPageMatchesUrl = isSameOrigin(dnsPageUri, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mBinding.progressBar.setVisibility(View.GONE);

                if (TextUtils.isEmpty(mTitle)) {
                    // If we didn't get a title from the bundle, get it from the web page's title
                    mBinding.toolbar.setTitle(view.getTitle());
                }
            }
        });

        // Split the URL by "?" to get base url and params, then post the params
        String []urlParts = mUrl.split("\\?");
        // Only a URL with exactly one "?" is loaded; a URL without a query, or with a second "?",
        // leaves the web view blank.
        if (urlParts.length != 2) {
            return;
        }
        // combine the params with our local DNS param
        String params = urlParts[1];
        boolean valueForDns = AppComponent.getInstance().isSellEnabled(); // default value to send to server
        // For example "a=1" becomes "a=1&LocaldoNotSellSetting=Sell" when selling is enabled.
        params += String.format("&%s=%s", PARAM_LOCAL_DNS, valueForDns ? DNS_SELL : DNS_DO_NOT_SELL);
        // The page is requested by POST with the query moved into the body, not by a GET of mUrl.
        try {
            // post the request with params
            webView.postUrl(urlParts[0], params.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ex) {
        }
    }

    /**
     * Origins match only when scheme and host match, ignoring case, and ports are equal; a missing
     * port counts as -1 on both sides.
     */
    private static boolean isSameOrigin(Uri expected, String url) {
        if (url == null) {
            return false;
        }
        Uri actual = Uri.parse(url);
        // A configured URL with no scheme or host never matches, so the page can never change the
        // setting.
        return expected.getScheme() != null
                && expected.getScheme().equalsIgnoreCase(actual.getScheme())
                && expected.getHost() != null
                && expected.getHost().equalsIgnoreCase(actual.getHost())
                && expected.getPort() == actual.getPort();
    }

    public static class DoNotSellJavascriptInterface {
        /**
         * Written on the UI thread in onPageStarted and read on the JavaScript bridge thread,
         * hence volatile.
         */
        private volatile boolean mPageMatchesUrl;

        @JavascriptInterface
        public void postMessage(String message, String origin) {
            // Messages are ignored until a page from the configured origin has started; the origin
            // argument itself is not used.
            if (!mPageMatchesUrl || message == null) {
                return;
            }
            // Only the exact strings "DoNotSell" and "Sell" change the setting; anything else is
            // dropped.
            if (message.equals(DNS_DO_NOT_SELL)) {
                AppComponent.getInstance().setSellEnabled(false);
            } else if (message.equals(DNS_SELL)) {
                AppComponent.getInstance().setSellEnabled(true);
            }
        }
    }

}
