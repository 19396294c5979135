/*
 * Reports a category click to the view model's analytics manager, taking the clip, feed position,
 * search input, audio state and analytics parameters from the view model when invoked.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.model.clip.ClipModel

class CategoryClickTrackingLambda(
    private val viewModel: ClipTabsViewModel,
) : (ClipModel) -> Unit {
    override fun invoke(clip: ClipModel) {
        val item = (viewModel.uiStateFlow.value).clip
        // Nothing is reported when no clip is loaded or the clip has no category, and the null
        // check lets item be used without further checks below.
        if (item?.category != null) {
            viewModel.clipAnalyticsManager.trackCategoryClicked(
                item.category,
                item,
                item.index,
                viewModel.clipKey.id,
                "Category Screen",
                viewModel.uiStateFlow.value.clipType,
                viewModel.getClipFeedPosition(),
                viewModel.searchInput,
                item.isLive,
                viewModel.canPlayAudio(),
                viewModel.analyticsParams
            )
        }
    }
}
