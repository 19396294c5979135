/*
 * Static factories for the navigation actions that leave the settings screen, each wrapping a
 * navigation action ID; the private constructor prevents instances.
 */
package com.torreren.minus1.ui.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.minus1.R;

import navgraph.NavGraphDirections;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  public static NavDirections actionSettingsFragmentToKidsModeFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_kidsModeFragment);
  }

  /**
   * Delegates to the graph-wide directions, which carry the single string argument for the video
   * content destination.
   */
  public static NavGraphDirections.ActionToVideoContentFragment actionToVideoContentFragment(
      String param0) {
    return NavGraphDirections.actionToVideoContentFragment( param0);
  }

  public static NavDirections actionToOnNowFragment() {
    return NavGraphDirections.actionToOnNowFragment();
  }

  /**
   * Action-only directions carry no arguments, so a caller that needs a URL or title supplies them
   * another way, as onFaqClick in SettingsViewModel does with a Bundle.
   */
  public static NavDirections actionSettingsFragmentToBaseWebViewFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_baseWebViewFragment);
  }

  public static NavDirections actionSettingsFragmentToDebugSettingsActivity() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_debugSettingsActivity);
  }

  public static NavDirections actionSettingsFragmentToLegalFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_legal_fragment);
  }

  public static NavDirections actionSettingsFragmentToManageMyDataFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_manageMyDataFragment);
  }
}
