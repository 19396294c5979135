/*
 * Reports category follow analytics from the view model's current state. It builds follow state
 * from the category status and clip feed held in the UI state. If the clip's category type is
 * followed, it sends a followed event. If not, and a limit exists for that type, it sends a
 * limit-reached event. Neither is sent when there is no clip or the clip has no category.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.model.CategoryFollowState
import com.torsano.domain.usecases.analytics.trackFollowLimitReached

class CategoryFollowTrackingLambda(
    private val viewModel: ClipTabsViewModel,
) : (ClipModel) -> Unit {
    override fun invoke(clip: ClipModel) {
        val item = (viewModel.uiStateFlow.value).clip
        if (item?.category != null) {
            val state = viewModel.uiStateFlow.value
            // Both inputs come from one state snapshot, so the follow status and the feed seen
            // here are consistent with each other.
            val model = CategoryFollowState.create(state.category, state.clipFeed)
            // isFollowed is null when no status exists for this category type, and the check below
            // treats that as not followed.
            val isFollowed = model.statusFor(item.category.type)?.isFollowed
            // A limit only matters when the category is not followed, because a followed category
            // takes the first branch.
            val catLimit = model.limitFor(item.category.type)

            // Report a follow, or a reached follow limit
            if (isFollowed == true) {
                viewModel.clipAnalyticsManager.trackCategoryFollowed(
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
            } else if (catLimit != null) {
                viewModel.clipAnalyticsManager.trackFollowLimitReached(
                    item,
                    item.index,
                    viewModel.clipKey.id,
                    viewModel.searchInput,
                    viewModel.uiStateFlow.value.clipType,
                    viewModel.getClipFeedPosition(),
                    item.isLive,
                    false,
                    catLimit.action?.text,
                    catLimit.action?.type,
                    catLimit.icon,
                    "Category Screen",
                    viewModel.analyticsParams
                )
            }
        }
    }
}
