package com.torreren.minus1.ui.watchlist;

import androidx.navigation.NavDirections;

import navigation.ContentNavigationDirections;

/**
 * Thin static wrappers over the shared content-navigation actions, so this screen uses the same
 * destinations as the others.
 */
public class WatchListFragmentDirections {

    /**
     * Private constructor: only the static factories are meant to be used.
     */
    private WatchListFragmentDirections() {
    }

    public static NavDirections actionToOnNowFragment() {
        return ContentNavigationDirections.actionToOnNowFragment();
    }

    public static ContentNavigationDirections.ActionToVideoContentFragment actionToVideoContentFragment(String contentUuid) {
        return ContentNavigationDirections.actionToVideoContentFragment(contentUuid);
    }
}
