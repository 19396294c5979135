/*
 * Backs the settings layout through observable fields that data binding watches: app version or
 * ID, carrier, debug flag, kids mode title, FAQ visibility and a shortened device ID. The
 * constructor fills the fixed values, reads remote config and subscribes to the device ID fetch,
 * adding that subscription to the base class's disposables. Click handlers either navigate from
 * the settings destination directly or, for legal and notifications, call back into the
 * SettingsDelegate supplied at construction.
 */
package com.torreren.minus1.ui.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torreren.minus1.R;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.utility.MinusOneApplication;

import java.util.Locale;

import core.AppComponent;
import core.AppConfig;

import helpers.AppUtils;
import v2.Navigator;

import logging.Logger;

public class SettingsViewModel extends BaseViewModel {

    private SettingsDelegate settingsDelegate;
    public String mAppVersion;
    public String mAppId;

    /**
     * Stays false until the device ID arrives; until then deviceId shows the placeholder "--".
     */
    public ObservableBoolean hasDeviceId = new ObservableBoolean(false);
    public ObservableBoolean hasFaqUrl = new ObservableBoolean(false);
    public ObservableField<String> deviceId = new ObservableField<>("--");
    public ObservableField<String> kidsModeTitle = new ObservableField<>();

    public ObservableField<String> appVersionAppId = new ObservableField<>();
    public ObservableField<String> carrier = new ObservableField<>();
    public ObservableBoolean isDebugVersion = new ObservableBoolean(false);

    private boolean showingVersionNumber = true;

    public SettingsViewModel(SettingsDelegate settingsDelegate) {
        // Name, then code in parentheses: name 2.1 and code 45 give "2.1 (45)". Locale.US keeps
        // the digits the same on every device locale.
        mAppVersion = String.format(Locale.US, "%s (%d)", AppUtils.getAppVersionName(), AppUtils.getVersionCode());
        mAppId = "com.torreren.minus1";
        appVersionAppId.set(mAppVersion);
        carrier.set(MinusOneApplication.getInstance().getCarrierName());
        isDebugVersion.set(MinusOneApplication.isDebugBuild());
        this.settingsDelegate = settingsDelegate;
        // Also called by the fragment on each remote config reload.
        loadRemoteConfigValues();

        AppComponent appComponent = AppComponent.getInstance();

        mDisposables.add(appComponent
                .fetchDeviceId()
                .subscribe(deviceUUID -> {
                            // Only the first dash-separated segment is shown, so "ab12-cd34"
                            // displays "ab12". A string of dashes alone splits to an empty array,
                            // which the length check catches; hasDeviceId is still set then and
                            // "--" remains.
                            String []ids = deviceUUID.split("-");
                            if (ids.length > 0) {
                                deviceId.set(ids[0]);
                            }
                            hasDeviceId.set(true);
                        },
                        exception -> Logger.error(exception)));    }

    public void loadRemoteConfigValues() {
        kidsModeTitle.set(AppConfig.getInstance().getKidsModeTitle());

        // For FAQ, only show it if we have a URL
        String faqUrl = AppConfig.getInstance().getFaqUrl();
        // A null or empty URL hides the FAQ entry.
        hasFaqUrl.set(!TextUtils.isEmpty(faqUrl));
    }

    public void onDebugClick(View view) {
        Navigator.navigate(view,
                R.id.settingsFragment,
                R.id.action_settingsFragment_to_debugSettingsActivity,
                null);
    }

    public void onFaqClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("webViewUrl", AppConfig.getInstance().getFaqUrl());
        bundle.putString("webViewTitle",
                view.getResources().getString(R.string.settings_metroplay_faq_title));

        Navigator.navigate(view,
                R.id.settingsFragment,
                R.id.action_settingsFragment_to_baseWebViewFragment,
                bundle);
    }

    public void onKidsModeClick(View view) {
        Navigator.navigate(view,
                R.id.settingsFragment,
                R.id.action_settingsFragment_to_kidsModeFragment,
                null);
    }

    public void onLegalClick(View view) {
        settingsDelegate.handleLegalClick(view);
    }

    public void onManageMyDataClick(View view) {
        Navigator.navigate(view,
                R.id.settingsFragment,
                R.id.action_settingsFragment_to_manageMyDataFragment,
                null);
    }

    public void onNotificationsClick(View view) {
        settingsDelegate.udpateNotificationSettings();
    }

    /**
     * Each tap toggles the version line between "name (code)" and the app ID; the flag starts true
     * to match the value set in the constructor.
     */
    public void onVersionClick() {
        if (showingVersionNumber) {
            showingVersionNumber = false;
            appVersionAppId.set(mAppId);
        } else {
            showingVersionNumber = true;
            appVersionAppId.set(mAppVersion);
        }
    }
}
