package com.torreren.minus1.ui.debugsettings;

import androidx.navigation.NavDirections;

import navigation.MainNavDirections;

/**
 * Static helpers that forward to the shared MainNavDirections actions; the private constructor
 * blocks instantiation.
 */
public class DebugSettingsActivityDirections {
    private DebugSettingsActivityDirections() {
    }

    public static NavDirections actionToOnNowFragment() {
        return MainNavDirections.actionToOnNowFragment();
    }

    public static MainNavDirections.ActionToVideoContentFragment actionToVideoContentFragment(String assetType) {
        return MainNavDirections.actionToVideoContentFragment(assetType);
    }
}
