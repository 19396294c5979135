package com.torreren.minus1.ui.settings.legal;

import androidx.navigation.NavDirections;

import navigation.NavigationDirections;

/**
 * Only the shared global actions are available from the do-not-sell web view.
 */
public class LegalOnlineDnsWebViewFragmentDirections {
  private LegalOnlineDnsWebViewFragmentDirections() {
  }

  public static NavigationDirections.VideoContentNavDirections actionToVideoContentFragment(
      String param0) {
    return NavigationDirections.videoContent( param0);
  }

  public static NavDirections actionToOnNowFragment() {
    return NavigationDirections.onNow();
  }
}
