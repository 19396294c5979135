/*
 * Static factories for the navigation actions that leave the video content destination. The web
 * view action carries no arguments, and the other two are forwarded to NavGraphDirections.
 */
package com.torreren.minus1.ui.video;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torreren.minus1.R;

import navgraph.NavGraphDirections;

/**
 * Navigation actions available from the video content destination. The global actions delegate to
 * NavGraphDirections.
 */
public class VideoContentFragmentDirections {
    /**
     * A private constructor, so callers use only the static factories.
     */
    private VideoContentFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionVideoContentFragmentToBaseWebViewFragment() {
        // Carries no arguments; VideoContentFragment passes its web view URL and title as a Bundle
        // through Navigator instead.
        return new ActionOnlyNavDirections(R.id.action_videoContentFragment_to_baseWebViewFragment);
    }

    @NonNull
    public static NavDirections actionToOnNowFragment() {
        return NavGraphDirections.actionToOnNowFragment();
    }

    @NonNull
    public static NavGraphDirections.ActionToVideoContentFragment actionToVideoContentFragment(
            @NonNull String videoId) {
        // The video ID becomes a typed argument of the returned global action.
        return NavGraphDirections.actionToVideoContentFragment(videoId);
    }
}
