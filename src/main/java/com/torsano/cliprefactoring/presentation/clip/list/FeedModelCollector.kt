/*
 * Receives feed models, clears the loading flag, and publishes each non-null model into the view
 * model's UI state. When ads are present, clips after the selected one may be reordered first. The
 * selected position, total count and a theme are published with it, and selection is then
 * recomputed with no specific clip id.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.Storyteller
import com.torsano.cliprefactoring.domain.comparators.ClipOrderComparators
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.domain.entities.SdkGuard
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

internal class FeedModelCollector(private val viewModel: ClipListViewModel) {

    /**
     * Holds the last value passed to collect, including null.
     */
    private var pendingModel: ClipFeedModel? = null

    suspend fun collect(model: ClipFeedModel?) {
        pendingModel = model
        pendingModel?.let { model ->
            // Loading complete
            viewModel.loadingState.mutableLoading.value = false

            // If an ad after the selected clip is followed by organic clips, reorder the clips
            // after the selected one. Skipped when clip viewed status is disabled.
            val updated =
                if (
                    model.hasAds() &&
                    !SdkGuard.areClipViewedStatusDisabled(Storyteller)
                ) {
                    // A hidden selected clip counts as absent, so the view model's fallback id is
                    // used instead.
                    val currentSelectedId =
                        viewModel.uiState.value.selectedClip?.takeUnless { it.isHidden }?.id
                            ?: viewModel.fallbackId
                    if (!currentSelectedId.isNullOrEmpty()) {
                        val selectedIndex = model.clips.indexOfFirst { it.id == currentSelectedId }
                        // The selection must exist and not be last; with 5 clips and selection at
                        // index 4 nothing follows, so the model is kept.
                        if (selectedIndex >= 0 && selectedIndex < model.clips.lastIndex) {
                            val afterSelected = model.clips.subList(selectedIndex + 1, model.clips.size)
                            var hasLeadingAds = false
                            var shouldReplace = false
                            // A reorder is needed only when an ad comes before a later organic
                            // clip: [ad, organic] triggers it, but [organic, ad] and [ad, ad] do
                            // not.
                            for (clip in afterSelected) {
                                if (clip.isAd) {
                                    hasLeadingAds = true
                                } else if (hasLeadingAds) {
                                    shouldReplace = true
                                    break
                                }
                            }
                            if (shouldReplace) {
                                val reordered = afterSelected.sortedWith(ClipOrderComparators.clipOrder)
                                // Clips up to and including the selected one keep their order, and
                                // only the tail is sorted.
                                val newClips =
                                    model.clips.subList(0, selectedIndex + 1) + reordered
                                model.copy(clips = newClips.toImmutableList())
                            } else model
                        } else model
                    } else model
                } else model

            // Precompute the current clip position and the total clip count.
            val displayClipCount = ClipListViewModel.selectionIndex(updated)
            val displayTotalClips = ClipListViewModel.totalCount(updated)

            // update applies the copy against the latest state, retrying if another writer changed
            // it in between.
            viewModel.mutableUiState.update { state ->
                state.copy(
                    feedModel = updated,
                    theme = updated.theme ?: viewModel.themeProvider.provide(),
                    currentClipPosition = displayClipCount,
                    totalClipCount = displayTotalClips
                )
            }
            // Runs after the new feed is in state, so the selection is recomputed against the
            // updated clips.
            ClipListViewModel.updateSelection(viewModel, null)
        }
    }
}
