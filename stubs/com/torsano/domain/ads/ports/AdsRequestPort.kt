// Stand-in (stories SDK, not served): where the stories ads repository sends its ad requests;
// the host's ad network answers (no ad when it has none).
package com.torsano.domain.ads.ports

import com.torsano.domain.ads.entities.GamAdResult
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo

fun interface AdsRequestPort {
    suspend fun requestAd(info: StorytellerAdRequestInfo.StoriesAdRequestInfo, storyId: String, pageId: String?): GamAdResult?
}
