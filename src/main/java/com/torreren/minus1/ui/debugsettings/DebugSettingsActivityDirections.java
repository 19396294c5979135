/*
 * Static navigation helpers for the debug settings screen that simply forward to the shared
 * graph-level actions, so these destinations are reached the same way as from the shared graph.
 */
package com.torreren.minus1.ui.debugsettings;

import androidx.navigation.NavDirections;

import navgraph.NavGraphDirections;

public class DebugSettingsActivityDirections {
    private DebugSettingsActivityDirections() {
    }

    public static NavDirections actionToOnNowFragment() {
        return NavGraphDirections.actionToOnNowFragment();
    }

    public static NavGraphDirections.ActionToVideoContentFragment actionToVideoContentFragment(String assetType) {
        return NavGraphDirections.actionToVideoContentFragment(assetType);
    }
}
