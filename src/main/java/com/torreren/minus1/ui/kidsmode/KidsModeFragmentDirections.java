/*
 * Exposes the shared navigation graph's global actions from the kids mode screen; both methods
 * only delegate to NavGraphDirections, and the private constructor blocks instantiation.
 */
package com.torreren.minus1.ui.kidsmode;

import androidx.navigation.NavDirections;

import navgraph.NavGraphDirections;

public class KidsModeFragmentDirections {
  private KidsModeFragmentDirections() {
  }

  public static NavDirections actionToOnNowFragment() {
    return NavGraphDirections.actionToOnNowFragment();
  }

  public static NavGraphDirections.ActionToVideoContentFragment actionToVideoContentFragment(String videoId) {
    return NavGraphDirections.actionToVideoContentFragment(videoId);
  }
}
