/*
 * Static navigation shortcuts forwarding to NavGraphDirections for the video content and On Now
 * destinations; the private constructor blocks instantiation.
 */
package com.torreren.minus1.ui.search;

import androidx.navigation.NavDirections;

import navgraph.NavGraphDirections;

public class SearchFragmentDirections {
  private SearchFragmentDirections() {}

  public static NavGraphDirections.ActionToVideoContentFragment actionToVideoContentFragment(String contentId) {
    return NavGraphDirections.actionToVideoContentFragment(contentId);
  }

  public static NavDirections actionToOnNowFragment() {
    return NavGraphDirections.actionToOnNowFragment();
  }
}
