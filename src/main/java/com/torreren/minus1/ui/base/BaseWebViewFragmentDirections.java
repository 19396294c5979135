/*
 * Navigation actions for BaseWebViewFragment, each delegating to the matching global action in
 * NavGraphDirections. The private constructor keeps the class static-only.
 */
package com.torreren.minus1.ui.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import navgraph.NavGraphDirections;

public class BaseWebViewFragmentDirections {
    private BaseWebViewFragmentDirections() {}

    @NonNull
    public static NavDirections actionToOnNowFragment() {
        return NavGraphDirections.actionToOnNowFragment();
    }

    @NonNull
    public static NavGraphDirections.ActionToVideoContentFragment actionToVideoContentFragment(@Nullable String topic) {
        return NavGraphDirections.actionToVideoContentFragment(topic);
    }
}
