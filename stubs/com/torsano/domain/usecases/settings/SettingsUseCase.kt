// Stand-in (stories SDK, not served): the clips screens' settings (the length of a non-skippable ad).
package com.torsano.domain.usecases.settings

import com.torsano.domain.settings.entities.NonSkippableAdsConfig

class SettingsUseCase {
    data class ClipSettings(val nonSkippableAdsConfig: NonSkippableAdsConfig = NonSkippableAdsConfig(5_000L))

    fun getSettings() = ClipSettings()
}
