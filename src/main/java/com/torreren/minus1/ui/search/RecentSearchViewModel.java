package com.torreren.minus1.ui.search;

import android.view.View;

import androidx.databinding.ObservableField;

import com.torreren.minus1.ui.base.BaseViewModel;

import logging.Logger;

public class RecentSearchViewModel extends BaseViewModel {

  /**
   * The term is held in an observable field so the bound row shows it as its title.
   */
  public RecentSearchViewModel(String search, RecentSearchDelegate delegate) {
    this.title = new ObservableField<>();
    this.title.set(search);
    this.delegate = delegate;
  }

  /**
   * Handle a recent search click -- do another search for this term.
   *
   * @param view - clicked search view.
   */
  public void onAssetClick(View view) {
    Logger.debug("Asset clicked");
    // Passes the current title, so the rerun uses whatever text the row displays.
    delegate.handleRecentSearchClick(title.get());
  }

  private RecentSearchDelegate delegate;

  public ObservableField<String> title;
}
