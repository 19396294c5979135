package com.torreren.minus1.ui.kidsmode;

import androidx.navigation.NavDirections;

import directions.KidsModeNavDirections;

/**
 * Static factory holder for this screen's navigation actions; it is never instantiated.
 */
public class KidsModeFragmentDirections {
  private KidsModeFragmentDirections() {
  }

  public static NavDirections actionToOnNowFragment() {
    return KidsModeNavDirections.actionToOnNow();
  }

  /**
   * The videoId is passed through unchanged as the destination's argument.
   */
  public static KidsModeNavDirections.ActionToVideoContentFragment actionToVideoContentFragment(String videoId) {
    return KidsModeNavDirections.actionToVideoContent(videoId);
  }
}
