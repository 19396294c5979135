package com.torsano.cliprefactoring.presentation.clip.list

/** Starts the session timer on [viewModel] if not already started. */
internal class SessionTimerStarter(private val viewModel: ClipListViewModel) {

    /**
     * The first call fixes the session start time, and later calls never reset it while isStarted
     * stays true.
     */
    operator fun invoke() {
        if (!viewModel.playbackTimer.isStarted) {
            viewModel.playbackTimer.sessionStartMs = System.currentTimeMillis()
            viewModel.playbackTimer.isStarted = true
        }
    }
}
