package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.flow.update

/** Updates the opened reason in the UI state of [ClipListViewModel]. */
internal class OpenedReasonUpdater(
    private val viewModel: ClipListViewModel,
    private val reason: OpenedReason
) {

    /**
     * Uses an atomic update on the UI state, so only the opened reason changes and every other
     * field is kept.
     */
    suspend fun update() {
        viewModel.mutableUiState.update { state ->
            state.copy(openedReason = reason)
        }
    }
}
