// Stand-in (stories SDK, not served): what the host app gives the SDK: its own (client) ads.
package com.torsano

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd

interface StorytellerDelegate {
    fun getAd(info: StorytellerAdRequestInfo.StoriesAdRequestInfo, onComplete: (StorytellerAd) -> Unit, onError: () -> Unit)
}
