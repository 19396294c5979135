/*
 * Hosts the settings screen. The constructor builds a SettingsViewModel that keeps this fragment
 * as its delegate, and onCreateView inflates the data-bound layout and hands it that view model.
 * Clicks bound in the layout reach the view model, which calls back here for the two actions that
 * need the fragment: opening the system notification settings and moving to the legal screen.
 * Remote config reloads are forwarded to the view model so its config-backed fields refresh.
 */
package com.torreren.minus1.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torreren.minus1.R;
import com.torreren.minus1.service.SessionTracker;
import com.torreren.minus1.ui.base.BaseFragment;

import databinding.FragmentSettingsBinding;

import v2.Navigator;

/**
 * Displays the settings, info, and legal options of the app
 */
public class SettingsFragment extends BaseFragment implements SettingsDelegate {

    private SettingsViewModel mSettingsViewModel;
    private FragmentSettingsBinding mBinding;

    public SettingsFragment() {
        // Built in the constructor, before any view exists, so the view model already reads config
        // and subscribes for the device ID when the fragment is constructed.
        mSettingsViewModel = new SettingsViewModel(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        mBinding.setViewModel(mSettingsViewModel);

        mBinding.toolbar.setTitle(R.string.settings);

        return mBinding.getRoot();
    }

    @Override
    protected void onRemoteConfigReload() {
        // Skips the reload when no view model has been assigned yet.
        if (mSettingsViewModel == null) {
            return;
        }
        mSettingsViewModel.loadRemoteConfigValues();
    }

    @Override
    public void onResume() {
        SessionTracker.getInstance().refresh();
        super.onResume();
    }

    @Override
    public void udpateNotificationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // getActivity() must be non-null, so this only works while the fragment is attached.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
        startActivity(intent);
    }

    @Override
    public void handleLegalClick(View view) {
        Navigator.navigate(view,
                R.id.settingsFragment,
                R.id.action_settingsFragment_to_legal_fragment,
                null);
    }
}
