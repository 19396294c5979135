/*
 * Builds navigation directions from the home destination: one action local to it and two that
 * forward to graph-wide actions in NavGraphDirections.
 */
package com.torreren.minus1.ui.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.minus1.R;

import navgraph.NavGraphDirections;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  public static NavDirections actionHomeFragmentToOnNowFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_onNowFragment);
  }

  /**
   * attributionId is passed unchanged to the graph action.
   */
  public static NavGraphDirections.ActionToVideoContentFragment actionToVideoContentFragment(String attributionId) {
    return NavGraphDirections.actionToVideoContentFragment(attributionId);
  }

  public static NavDirections actionToOnNowFragment() {
    return NavGraphDirections.actionToOnNowFragment();
  }
}
