// Stand-in (stories SDK, not served): how long a non-skippable ad clip must play.
package com.torsano.domain.settings.entities

data class NonSkippableAdsConfig(val durationMillis: Long)
