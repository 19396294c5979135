/*
 * Shows in a WebView the URL passed in the "webViewUrl" intent extra. onCreate binds the layout,
 * reads the URL, sets up the toolbar and loads the page, in that order, since both later steps
 * read the binding. JavaScript and wide viewport are enabled, and a progress bar stays visible
 * until the page finishes.
 */
package com.torreren.minus1.ui.base;

import android.annotation.SuppressLint;
import android.databinding.f;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torreren.minus1.R;
import com.torreren.minus1.databinding.WebViewBinding;

/**
 *  Activity that shows a web page in a WebView
 */

public class BaseWebViewActivity extends BaseActivity {

    /**
     * Null until onCreate sets it.
     */
    public WebViewBinding binding;
    private String url;

    @Override
    protected String getScreenName() {
        return getLocalClassName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = f.a(this, R.layout.activity_base_web_view);
        // Null when the extra is absent; loadWebPage then loads nothing and the page stays blank.
        url = getIntent().getStringExtra("webViewUrl");
        setupToolbar();
        loadWebPage();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes the screen, but still falls through to super.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Setup of toolbar
     */
    private void setupToolbar() {
        a(binding.toolbar);
        final android.support.v7.app.a_2 ab = f();
        // f() may return null, so the calls on it are guarded.
        if (ab != null) {
            ab.a("");
            ab.a(true);
        }
    }

    /**
     * Load the webpage
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage() {
        if (url != null)
        {
            WebView webView = binding.webView;
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            // Only onPageFinished hides this again.
            binding.progressBar.setVisibility(View.VISIBLE);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY );
            webView.setWebViewClient(new WebViewClient()
            {
                @Override
                public void onPageFinished(WebView view, String webviewUrl)
                {
                    binding.progressBar.setVisibility(View.GONE); // Stop the progress
                    final android.support.v7.app.a_2 ab = f();
                    if (ab != null) {
                        ab.a(view.getTitle());
                        // Passes the field url, not webviewUrl, so the requested address is used
                        // even after redirects.
                        ab.b(url);
                    }
                }
            });
            webView.loadUrl(url);
        }
    }

}
