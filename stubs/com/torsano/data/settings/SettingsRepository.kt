// Stand-in (stories SDK, not served): holds the SDK settings in memory; the store and provider
// the use cases read.
package com.torsano.data.settings

class SettingsRepository(private val settings: Settings = Settings()) : SettingsStore, SettingsProvider {
    var theme = com.torsano.data.settings.theme.SettingsTheme()

    override fun getSettings(): Settings = settings
}
