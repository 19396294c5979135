package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipModel

/** Runs the clip swap for [clipA] and [clipB] through the clip swap provider. */
internal class ClipSwapCoroutine(
    private val viewModel: ClipListViewModel,
    private val clipA: ClipModel,
    private val clipB: ClipModel,
    private val feed: ClipFeedModel
) {

    /**
     * The source id is read at call time, and hasMore tells the provider whether the feed can
     * still load further clips.
     */
    suspend fun run() {
        viewModel.clipSwapProvider.swap(
            clipA,
            clipB,
            viewModel.sourceIdProvider.get(),
            feed.hasMore()
        )
    }
}
