/*
 * Records a clip's position and ad count, fetches an ad for it, and on success stores the mapped
 * ad clip in the view model under the clip's id before refreshing the selection.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.ads.entities.AdClipMapper

/** Loads an ad for [clip] at [position] via [viewModel]. */
internal class ClipPositionLoader(
    private val clip: ClipModel,
    private val position: Int,
    private val viewModel: ClipListViewModel,
    private val nextClip: ClipModel
) {

    suspend fun load() {
        // Set before the fetch, since the same clip object is passed to the use case.
        clip.position = position
        clip.totalClips = viewModel.adClips.size + 1

        val loadedAd = viewModel.adFetchUseCase.fetch(clip, viewModel.sourceIdProvider.get(), nextClip)
        if (loadedAd != null) {
            val adClip = AdClipMapper.toClip(loadedAd, clip.adSlot)
            adClip.sourceId = viewModel.fallbackId
            viewModel.adClips[clip.id] = adClip
            ClipListViewModel.updateSelection(viewModel, clip.id)
        }

        // Runs after both outcomes, so a null ad still removes the id from the loading set.
        viewModel.loadingAdIds.remove(clip.id)
    }
}
