/*
 * Backs the legal screen's layout: the constructor reads the CCPA feature flag and title once into
 * observable fields, and click handlers open URLs from config. Licensing and personal data open
 * in-app web views by navigating from the legal destination with the URL in a Bundle, while
 * privacy and terms go to UrlLauncher.
 */
package com.torreren.minus1.ui.settings.legal;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torreren.minus1.R;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.utility.FeatureFlags;

import core.AppConfig;
import core.UrlLauncher;

import v2.Navigator;

public class LegalViewModel extends BaseViewModel {

    /**
     * Starts true and is never changed here.
     */
    public ObservableBoolean hasLicenseUrl = new ObservableBoolean(true);
    public ObservableBoolean showCCPAPage = new ObservableBoolean(false);
    public ObservableField<String> ccpaTitle = new ObservableField<>();

    public LegalViewModel() {
        // Read only at construction, so later flag or config changes show only once a new view
        // model is built.
        showCCPAPage.set(FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.CCPA_SUPPORT));
        ccpaTitle.set(AppConfig.getInstance().getCcpaTitle());
    }

    public void onLicensingNoticeClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("webViewUrl", AppConfig.getInstance().getLicenseUrl());
        Navigator.navigate(view,
                R.id.settingsLegalFragment,
                R.id.action_legalFragment_to_baseWebViewFragment,
                bundle);
    }

    public void onPersonalDataClick(View view) {
        Bundle bundle = new Bundle();
        // This destination posts the URL's query string, together with the local sell setting, to
        // the page.
        bundle.putString("webViewUrl", AppConfig.getInstance().getPersonalDataUrl());
        Navigator.navigate(view,
                R.id.settingsLegalFragment,
                R.id.action_legalFragment_to_legalOnlineDnsWebViewFragment,
                bundle);
    }

    public void onPrivacyClick() {
        UrlLauncher.open(AppConfig.getInstance().getPrivacyUrl());
    }

    public void onTermsClick() {
        UrlLauncher.open(AppConfig.getInstance().getTermsUrl());
    }
}
