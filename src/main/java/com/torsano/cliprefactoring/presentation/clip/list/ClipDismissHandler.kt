package com.torsano.cliprefactoring.presentation.clip.list

/** Forwards a clip id to the clip swap provider. */
internal class ClipDismissHandler(private val viewModel: ClipListViewModel) {

    /**
     * The id is passed through unchanged; the handler keeps no state of its own.
     */
    operator fun invoke(clipId: String) {
        viewModel.clipSwapProvider.dismiss(clipId)
    }
}
