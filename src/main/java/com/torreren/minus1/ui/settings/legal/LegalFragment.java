/*
 * Shows the legal options screen. The constructor builds a LegalViewModel, and onCreateView
 * inflates the data-bound layout, binds that model and sets up the toolbar with a back icon and
 * title. Each resume refreshes the session tracker before the base class runs, as the settings
 * screen does.
 */
package com.torreren.minus1.ui.settings.legal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torreren.minus1.R;
import com.torreren.minus1.service.SessionTracker;

import databinding.SettingsLegalBinding;

/**
 * Displays legal options for the app. This is called from the SettingsFragment
 */
public class LegalFragment extends Fragment {

    private LegalViewModel mLegalViewModel;
    private SettingsLegalBinding mBinding;

    public LegalFragment() {
        mLegalViewModel = new LegalViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.settings_legal, container, false);
        mBinding.setViewModel(mLegalViewModel);

        mBinding.toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands back to the activity so the toolbar arrow acts like the system back
                // button; this needs the fragment to be attached.
                getActivity().onBackPressed();
            }
        });
        mBinding.toolbar.setTitle(R.string.settings_legal);

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        SessionTracker.getInstance().refresh();
        super.onResume();
    }
}
