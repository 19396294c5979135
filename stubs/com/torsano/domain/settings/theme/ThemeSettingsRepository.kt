// Stand-in (stories SDK, not served): the theme part of the SDK settings.
package com.torsano.domain.settings.theme

import com.torsano.data.settings.SettingsRepository
import com.torsano.data.settings.theme.SettingsTheme

class ThemeSettingsRepository(private val settings: SettingsRepository) {
    fun currentTheme(): SettingsTheme = settings.theme

    fun getSettingsTheme(): SettingsTheme = settings.theme
}
