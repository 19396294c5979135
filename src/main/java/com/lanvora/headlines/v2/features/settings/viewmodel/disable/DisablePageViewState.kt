package com.lanvora.headlines.v2.features.settings.viewmodel.disable

import com.lanvora.headlines.v2.features.settings.model.models.DisableSettingsModel

data class DisablePageViewState(
    val settingsModel: DisableSettingsModel? = null,
    /** True once there is a page text to show. */
    val showContent: Boolean = false,
    val showLoadingIndicator: Boolean = false,
    val useDarkIcons: Boolean = true,
)
