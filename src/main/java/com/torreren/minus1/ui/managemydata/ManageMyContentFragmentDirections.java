/*
 * Static shortcuts for the navigation actions reachable from the content management screen, each
 * passed straight to the matching global action.
 */
package com.torreren.minus1.ui.managemydata;

import androidx.navigation.NavDirections;

import navgraph.NavGraphDirections;

public class ManageMyContentFragmentDirections {
  private ManageMyContentFragmentDirections() {
  }

  public static NavDirections actionToOnNowFragment() {
    return NavGraphDirections.actionToOnNowFragment();
  }

  public static NavGraphDirections.ActionToVideoContentFragment actionToVideoContentFragment(String contentId) {
    return NavGraphDirections.actionToVideoContentFragment(contentId);
  }
}
