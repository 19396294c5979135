// Stand-in (stories SDK, not served): an ad as an ad module or the host delivers it: its id, the
// standard (GAM) ad if any, and what tapping it does.
package com.torsano.domain.entities.ads

import com.torsano.domain.settings.entities.ActionSetting

data class StorytellerAd(
    val id: String,
    val standardAd: StandardAd? = null,
    val storytellerAdAction: StorytellerAdAction? = null,
)

data class StandardAd(val isNativeAd: Boolean)

data class StorytellerAdAction(val type: ActionSetting, val url: String? = null)
