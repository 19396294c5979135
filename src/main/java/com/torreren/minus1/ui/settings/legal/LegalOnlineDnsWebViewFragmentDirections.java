/*
 * Static factories for the two global navigation actions available from the personal data web view
 * screen, both delegated to NavGraphDirections; no instances can be made.
 */
package com.torreren.minus1.ui.settings.legal;

import androidx.navigation.NavDirections;

import navgraph.NavGraphDirections;

public class LegalOnlineDnsWebViewFragmentDirections {
  private LegalOnlineDnsWebViewFragmentDirections() {
  }

  public static NavGraphDirections.ActionToVideoContentFragment actionToVideoContentFragment(
      String param0) {
    return NavGraphDirections.actionToVideoContentFragment( param0);
  }

  public static NavDirections actionToOnNowFragment() {
    return NavGraphDirections.actionToOnNowFragment();
  }
}
