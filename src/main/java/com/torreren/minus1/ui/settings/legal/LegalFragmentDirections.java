/*
 * Static factories for navigation actions that leave the legal screen: two local action-only
 * directions to web view screens and two global actions delegated to NavGraphDirections.
 */
package com.torreren.minus1.ui.settings.legal;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.minus1.R;

import navgraph.NavGraphDirections;

public class LegalFragmentDirections {
  private LegalFragmentDirections() {
  }

  public static NavDirections actionLegalFragmentToBaseWebViewFragment() {
    return new ActionOnlyNavDirections(R.id.action_legalFragment_to_baseWebViewFragment);
  }

  /**
   * Carries no arguments; LegalViewModel instead navigates by action ID with a Bundle holding the
   * URL.
   */
  public static NavDirections actionLegalFragmentToLegalOnlineDnsWebViewFragment() {
    return new ActionOnlyNavDirections(R.id.action_legalFragment_to_legalOnlineDnsWebViewFragment);
  }

  public static NavGraphDirections.ActionToVideoContentFragment actionToVideoContentFragment(
      String param0) {
    return NavGraphDirections.actionToVideoContentFragment( param0);
  }

  public static NavDirections actionToOnNowFragment() {
    return NavGraphDirections.actionToOnNowFragment();
  }
}
