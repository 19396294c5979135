/*
 * Fetches an ad for one clip and, when one comes back, maps it into an ad clip stored in the view
 * model's ad map under the clip's id before refreshing the selection.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.ads.entities.AdClipMapper

/** Loads an ad for [clip] via [viewModel]. */
internal class ClipAdLoader(
    private val clip: ClipModel,
    private val viewModel: ClipListViewModel,
    private val nextClip: ClipModel
) {

    suspend fun load() {
        // With three ads already stored, totalClips becomes 4.
        clip.totalClips = viewModel.adClips.size + 1

        val loadedAd = viewModel.adFetchUseCase.fetch(clip, viewModel.sourceIdProvider.get(), nextClip)
        if (loadedAd != null) {
            val adClip = AdClipMapper.toClip(loadedAd, clip.adSlot)
            adClip.sourceId = viewModel.fallbackId
            viewModel.adClips[clip.id] = adClip
            ClipListViewModel.updateSelection(viewModel, clip.id)
        }

        // Runs whether or not an ad was returned, so a null fetch still clears the id from the
        // loading set.
        viewModel.loadingAdIds.remove(clip.id)
    }
}
