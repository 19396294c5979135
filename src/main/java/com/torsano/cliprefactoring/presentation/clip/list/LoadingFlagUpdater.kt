package com.torsano.cliprefactoring.presentation.clip.list

import kotlinx.coroutines.flow.update

/** Updates the loading flag in the UI state of [ClipListViewModel]. */
internal class LoadingFlagUpdater(
    private val flag: Boolean,
    private val viewModel: ClipListViewModel
) {

    /**
     * Uses an atomic update, so a concurrent change to another UI state field is not lost when the
     * loading flag is set.
     */
    suspend fun update() {
        viewModel.mutableUiState.update { state ->
            state.copy(isLoading = flag)
        }
    }
}
