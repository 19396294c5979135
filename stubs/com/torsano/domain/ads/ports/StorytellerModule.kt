// Stand-in (stories SDK, not served): an ad module (e.g. GAM) the host registers; it answers an
// ad request with an ad or an error message.
package com.torsano.domain.ads.ports

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd

interface StorytellerModule {
    fun getAd(
        adContext: AdContext,
        info: StorytellerAdRequestInfo.StoriesAdRequestInfo,
        onSuccess: (StorytellerAd) -> Unit,
        onError: (String) -> Unit,
    )
}
