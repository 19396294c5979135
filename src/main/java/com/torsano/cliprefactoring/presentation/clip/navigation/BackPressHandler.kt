/*
 * Handles a back press on the clip list as a no-argument function. At the top level it asks the
 * embedded listener first. Inside a category it pops the navigation stack. In both cases
 * ClipListScreens.handleBackPress is the fallback.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import android.app.Activity
import androidx.navigation.NavHostController
import com.torsano.cliprefactoring.presentation.model.ClipListNavigationModel
import com.torsano.ui.common.CommonRegexes
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

class BackPressHandler(
    private val route: ClipListRoute,
    private val listenerState: StorytellerEmbeddedClipsState?,
    private val activity: Activity,
    private val listParams: ClipListNavigationModel,
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        if (route.initialCategory == null) {
            val result = listenerState?.listener?.onTopLevelBackPressed()

            // Falls back unless CommonRegexes.isTrue accepts the listener's result. The result is
            // null when there is no listener state or no listener.
            if (!CommonRegexes.isTrue(result)) {
                ClipListScreens.handleBackPress(activity, listParams)
            }
        } else {
            // popBackStack returns false when the back stack could not be popped, and only then
            // does the fallback run.
            if (!navController.popBackStack()) {
                ClipListScreens.handleBackPress(activity, listParams)
            }
        }
    }
}
