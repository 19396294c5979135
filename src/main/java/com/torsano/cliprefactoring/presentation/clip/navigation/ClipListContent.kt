/*
 * Holds everything ClipListScreens.ClipListScreen needs and renders it from a composable invoke,
 * forwarding all six fields unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.ui.search.SearchInput

class ClipListContent(
    private val route: ClipListRoute,
    private val analyticsData: ClipAnalyticsData?,
    private val feedMode: ClipFeedMode,
    private val viewModel: ClipListViewModel,
    private val searchInput: SearchInput?,
    private val clipKey: ClipKey
) {
    /**
     * Must be called from a composable context; each call renders the screen with the same
     * captured values.
     */
    @Composable
    fun invoke() {
        ClipListScreens.ClipListScreen(
            route = route,
            analyticsData = analyticsData,
            feedMode = feedMode,
            viewModel = viewModel,
            searchInput = searchInput,
            clipKey = clipKey
        )
    }
}
