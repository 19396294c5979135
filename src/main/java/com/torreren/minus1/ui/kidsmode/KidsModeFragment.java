/*
 * Builds the kids mode settings screen. It inflates a data-bound layout and attaches a view model
 * that is created along with the fragment. The toolbar title comes from configuration, or from a
 * string resource when the configured title is empty. The back arrow navigates up, and each resume
 * refreshes the session tracker before the base resume runs.
 */
package com.torreren.minus1.ui.kidsmode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;

import com.torreren.minus1.R;
import com.torreren.minus1.service.SessionTracker;
import com.torreren.minus1.ui.base.BaseFragment;

import databinding.FragmentKidsModeBinding;

import core.AppConfig;

/**
 * Kids Mode Settings
 */
public class KidsModeFragment extends BaseFragment {

  private KidsModeViewModel mKidsModeViewModel = new KidsModeViewModel();
  FragmentKidsModeBinding mBinding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_kids_mode, container, false);
    mBinding.setViewModel(mKidsModeViewModel);

    String title = AppConfig.getInstance().getKidsModeToggleTitle();
    if (TextUtils.isEmpty(title)){
      title = getString(R.string.settings_kids_mode);
    }
    mBinding.toolbar.setTitle(title);
    mBinding.toolbar.setNavigationIcon(R.drawable.ic_nav_back);
    mBinding.toolbar.setNavigationOnClickListener(view -> {
        // The nav controller is found from the toolbar's view id, so that view must sit inside a
        // navigation host's view tree.
        Navigation.findNavController(getActivity(), R.id.toolbar_kids_mode).navigateUp();
        });

    return mBinding.getRoot();
  }

  @Override
  public void onResume() {
    SessionTracker.getInstance().refresh();
    super.onResume();
  }
}
