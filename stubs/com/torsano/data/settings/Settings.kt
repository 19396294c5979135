// Stand-in (stories SDK, not served): the SDK settings the use cases read: the ads mode (its
// ordinal picks the path: 0 none, 1 client or GAM ads, 2 Storyteller ads) and the ads placement.
package com.torsano.data.settings

import com.torsano.domain.settings.entities.StoryAdsConfiguration

data class Settings(
    val mode: AdsMode = AdsMode.NONE,
    val adsSettings: AdsSettings = AdsSettings(),
)

enum class AdsMode { NONE, CLIENT, STORYTELLER }

data class AdsSettings(val configuration: StoryAdsConfiguration = StoryAdsConfiguration.None)
