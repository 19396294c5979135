/*
 * Body of a disposable effect for the clip list route. When a category is pending, it builds a
 * route for that category and navigates to it. It always returns a disposal result that removes
 * the cached clips for this clip key.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

class ClipListRouteNavigationEffect(
    private val route: ClipListRoute,
    private val listenerState: StorytellerEmbeddedClipsState?,
    private val navController: NavHostController,
    private val pendingRoute: MutableState<String?>,
    private val viewModel: ClipListViewModel,
    private val clipKey: ClipKey
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (pendingRoute.value != null) {
            // storyId and sourceFeed are carried over from the current route; only initialCategory
            // takes the pending value.
            val newRoute = ClipListRoute(
                storyId = route.storyId,
                sourceFeed = route.sourceFeed,
                initialCategory = pendingRoute.value
            )
            // Cleared before navigating, so a later run of this effect sees null and does not
            // navigate to the same category again.
            pendingRoute.value = null
            listenerState?.resetInitialCategory()
            navController.navigate(newRoute)
        }
        return ClipKeyCacheRemovalEffect(viewModel, clipKey)
    }
}
