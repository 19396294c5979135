/*
 * Shows a web page in a data-bound layout with a toolbar and progress bar, reading the URL and
 * title from the "webViewUrl" and "webViewTitle" arguments. onCreateView inflates the binding,
 * fills those fields, wires the back navigation and then calls initWebView, which depends on both
 * fields having been set.
 */
package com.torreren.minus1.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;

import com.torreren.minus1.R;
import com.torreren.minus1.service.SessionTracker;

import databinding.FragmentBaseWebViewBinding;

public class BaseWebViewFragment extends BaseFragment {
    protected FragmentBaseWebViewBinding mBinding;
    protected String mUrl, mTitle;

    protected void initWebView() {
        // Without a URL, nothing is configured or loaded.
        if (mUrl != null) {
            final WebView webView = mBinding.webView;

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);

            mBinding.progressBar.setVisibility(View.VISIBLE);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    mBinding.progressBar.setVisibility(View.GONE);

                    // A title passed in the arguments wins. Otherwise, the loaded page's title
                    // fills the toolbar after each finished load.
                    if (TextUtils.isEmpty(mTitle)) {
                        mBinding.toolbar.setTitle(view.getTitle());
                    }
                }
            });
            webView.loadUrl(mUrl);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_web_view, container, false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mUrl = arguments.getString("webViewUrl");
            mTitle = arguments.getString("webViewTitle");
        }

        mBinding.toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        // Back pops the navigation controller found from the view with id base_web_toolbar in the
        // activity.
        mBinding.toolbar.setNavigationOnClickListener(v -> Navigation
                .findNavController(getActivity(), R.id.base_web_toolbar)
                .navigateUp());

        if (!TextUtils.isEmpty(mTitle)) {
            mBinding.toolbar.setTitle(mTitle);
        }

        initWebView();

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        // Refreshes the session tracker before BaseFragment.onResume tracks the page view and may
        // read the tracker's current page view.
        SessionTracker.getInstance().refresh();
        super.onResume();
    }
}
