/*
 * Builds a StoryPagerViewModelFactory from the activity's fields each time it is invoked, so the
 * values are read at call time rather than when the creator is made.
 */
package com.torsano.ui.pager

internal class ViewModelCreator(val activity: StoryPagerActivity) : () -> StoryPagerViewModelFactory {
    override fun invoke(): StoryPagerViewModelFactory {
        return StoryPagerViewModelFactory(
            activity.viewModelFactory,
            activity.storiesDataSource,
            activity.scope,
            activity.scopeContainer,
            activity.playbackMode,
            activity.openedReason,
            activity.launchParams,
        )
    }
}
