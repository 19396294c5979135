// Stand-in (stories SDK, not served): the host's ads configuration (its ad unit, empty for none,
// and the ad modules that serve GAM ads, none by default).
package com.torsano.data.ads

import com.torsano.domain.ads.ports.StorytellerModule

data class AdsConfig(val adUnit: String = "", val modules: List<StorytellerModule> = emptyList())
