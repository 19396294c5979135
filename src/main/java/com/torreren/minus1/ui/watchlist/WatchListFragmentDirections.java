/*
 * Static factories that return the shared navigation graph's actions from the watch list, either
 * to the on-now screen or, by content UUID, to a video content screen; the class cannot be
 * instantiated.
 */
package com.torreren.minus1.ui.watchlist;

import androidx.navigation.NavDirections;

import navgraph.NavGraphDirections;

public class WatchListFragmentDirections {

    private WatchListFragmentDirections() {
    }

    public static NavDirections actionToOnNowFragment() {
        return NavGraphDirections.actionToOnNowFragment();
    }

    public static NavGraphDirections.ActionToVideoContentFragment actionToVideoContentFragment(String contentUuid) {
        return NavGraphDirections.actionToVideoContentFragment(contentUuid);
    }
}
