/*
 * Forwards navigation from this screen to the graph-wide actions, so both destinations use the
 * same directions the whole graph defines.
 */
package com.torreren.minus1.ui.onnow;

import androidx.navigation.NavDirections;

import navgraph.NavGraphDirections;

public class OnNowFragmentDirections {

   private OnNowFragmentDirections() { }

   public static NavDirections actionToOnNowFragment() {
      return NavGraphDirections.actionToOnNowFragment();
   }

   public static NavGraphDirections.ActionToVideoContentFragment actionToVideoContentFragment(String channelId) {
      return NavGraphDirections.actionToVideoContentFragment(channelId);
   }
}
