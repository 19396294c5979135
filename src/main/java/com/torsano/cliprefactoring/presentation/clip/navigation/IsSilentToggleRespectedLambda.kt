/*
 * Returns true only when the current theme's type is RESPECT_DEVICE_SILENT_TOGGLE; a null theme
 * gives false.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.data.settings.theme.SettingsThemeType

class IsSilentToggleRespectedLambda(
    private val viewModel: ClipListViewModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return viewModel.themeSettingsRepository.getTheme()?.type == SettingsThemeType.RESPECT_DEVICE_SILENT_TOGGLE
    }
}
