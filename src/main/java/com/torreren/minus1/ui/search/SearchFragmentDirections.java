package com.torreren.minus1.ui.search;

import androidx.navigation.NavDirections;

import p2.ContentDirections;

/**
 * Forwards to the shared content directions so search uses the same destinations.
 */
public class SearchFragmentDirections {
  private SearchFragmentDirections() {}

  public static ContentDirections.VideoContentAction actionToVideoContentFragment(String contentId) {
    return ContentDirections.actionToVideoContentFragment(contentId);
  }

  public static NavDirections actionToOnNowFragment() {
    return ContentDirections.actionToOnNowFragment();
  }
}
