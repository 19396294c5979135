package com.lanvora.headlines.v2.base.navigation

import android.app.Activity
import androidx.navigation.NavHostController
import com.lanvora.headlines.v2.data.NavRoute

/**
 * Navigation shared by the flavours' navigators: each move first lets the navigator pick the
 * transition for the route pair, then navigates.
 */
abstract class BaseNavigator(open val navController: NavHostController) {

    /** Picks the transition for a move from [currentRoute] to [targetRoute]. */
    abstract fun applyTransitionForRoutes(targetRoute: String?, currentRoute: String?)

    /** Opens [destination]; [singleTop] keeps one copy of it on top of the stack. */
    fun navigateToDestination(destination: NavRoute, singleTop: Boolean) {
        navigateToRoute(destination, destination.route, singleTop)
    }

    /** Opens [path], a filled-in form of [destination]'s route. */
    fun navigateToRoute(destination: NavRoute, path: String, singleTop: Boolean = false) {
        applyTransitionForRoutes(destination.route, navController.currentBackStackEntry?.destination?.route)
        navController.navigate(path) { launchSingleTop = singleTop }
    }

    /** Goes back a screen; on the task's last screen the activity finishes, as the system's Back does. */
    open fun navigateBack() {
        if (!navController.popBackStack()) (navController.context as? Activity)?.finish()
    }
}
