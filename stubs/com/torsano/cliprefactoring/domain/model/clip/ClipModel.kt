// Stand-ins (stories SDK, not served): a clip as the clips screens show it, and a feed of them (the
// clips of a key in display order, and the position the screen is at).
package com.torsano.cliprefactoring.domain.model.clip

import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.clips.entities.Clip
import kotlinx.coroutines.flow.Flow

data class ClipModel(val clip: Clip, val isAd: Boolean = false, val isNonSkippable: Boolean = false, val standardAds: StandardAds? = null) {
    val id: String get() = clip.id

    /** The ads shown over an ad clip; each reports its user's actions. */
    data class StandardAds(val bannerAd: AdHolder?, val nativeAd: AdHolder?)

    data class AdHolder(val onAdAction: Flow<StorytellerGamAdAction>)
}

data class ClipFeedModel(val clips: List<ClipModel>, val position: Int = 0)
