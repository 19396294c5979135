package com.lanvora.headlines.v2.activities

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.lanvora.headlines.v2.navigation.AppNavigator

/** The lock-screen destination of the nav graph; the nav bar is hidden over the lock screen. */
class LockScreenContent(
    val transitionScope: SharedTransitionScope,
    val state: State<*>,
    val activity: MainActivity,
    val navigator: AppNavigator,
) {
    @Composable
    fun invoke(acs: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        LockScreen(navigator)
        activity.setSystemNavBarHidden(true)
    }
}
