/*
 * Links a TabLayout of video categories to a delegate and to analytics. One selection listener
 * forwards each selected tab's position to the delegate and sends a click beacon for every
 * selection after the first. When beacon debugging is on, it also shows a Snackbar. setTabLayout
 * must be called before addTabSelectedListener or onScrollToTab. onScrollToTab selects a tab in
 * code with the listener detached, so the delegate is not called back and no beacon is sent.
 */
package com.torreren.minus1.ui.video;

import android.view.View;

import androidx.databinding.ObservableField;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.torreren.minus1.R;
import com.torreren.minus1.service.AnalyticsService;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.utility.AnalyticsEvent;

import java.util.ArrayList;

import core.AppComponent;

import common.AnalyticsEventBuilder;

public class VideoContentCategoryTabsViewModel extends BaseViewModel {

  private VideoContentCategoryTabsViewModelDelegate mDelegate;

  /**
   * Stays false until the first onTabSelected call; that call reaches the delegate but sends no
   * beacon, and every later selection does both.
   */
  private boolean mFirstTabSelected = false;

  private TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
    @Override
    public void onTabSelected(TabLayout.Tab _tab) {
      if (mDelegate != null) {
        mDelegate.onTabSelected(_tab.getPosition());
      }
      if (mFirstTabSelected == true) {
        CharSequence text = _tab.getText();
        if (text != null) {
          // Position is reported 1-based, so the tab at index 2 is sent as position 3; a tab with
          // no text sends no beacon.
          sendTabClickBeacon(text.toString(), _tab.getPosition() + 1);
        }
      } else {
        mFirstTabSelected = true;
      }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab _tab) { }

    @Override
    public void onTabReselected(TabLayout.Tab _tab) { }
  };

  private TabLayout mTabLayout;

  public ObservableField<ArrayList<String>> tabs = new ObservableField<>();

  private void removeTabSelectedListener() {
    if (this.mTabLayout != null) {
      this.mTabLayout.removeOnTabSelectedListener(this.mTabSelectedListener);
    }
  }

  private void sendTabClickBeacon(String tabName, int tabPosition) {
    AnalyticsService.getInstance().track(
        new AnalyticsEventBuilder(AnalyticsEvent.ItemClicked).setPosition(tabPosition).setTags(new String[]{"series:" + tabName})
    );

    // The debug Snackbar needs a view with id cl_video_content_category in the tab layout's
    // window; if none is found, only the beacon is sent.
    if (AppComponent.getInstance().isBeaconDebugEnabled()) {
      View view = null;
      if (mTabLayout.getRootView() != null) {
        view = mTabLayout.getRootView().findViewById(R.id.cl_video_content_category);
      }

      if (view != null) {
        Snackbar
            .make(view, String.format("Beacon | Click Beacon: Tab %s", tabName), Snackbar.LENGTH_LONG)
            .show();
      }
    }
  }

  void addTabSelectedListener() {
    if (this.mTabLayout != null) {
      this.mTabLayout.addOnTabSelectedListener(this.mTabSelectedListener);
    }
  }

  void onScrollToTab(int position) {
    // The listener is taken off around the selection so that a scroll-driven tab change is not
    // reported back to the delegate as a user pick. The listener is re-added afterwards even if it
    // was not attached before. mTabLayout is dereferenced without a null check here.
    removeTabSelectedListener();
    TabLayout.Tab tab = this.mTabLayout.getTabAt(position);
    if (tab != null) {
      tab.select();
    }
    addTabSelectedListener();
  }

  public void setDelegate(VideoContentCategoryTabsViewModelDelegate delegate) {
    this.mDelegate = delegate;
  }

  void setTabLayout(TabLayout tabLayout) {
    this.mTabLayout = tabLayout;
  }
}
