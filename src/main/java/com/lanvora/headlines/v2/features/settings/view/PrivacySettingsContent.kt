/*
 * Lays out the privacy settings screen from its view state. A header titled from
 * screenDetailsConfig comes first, and its back control emits OnBack. Below it, a scrolling area
 * renders the configured section and item types. All user input leaves through the single onAction
 * callback.
 */
package com.lanvora.headlines.v2.features.settings.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lanvora.headlines.v2.core.ui.composables.TitleScreenHeader
import com.lanvora.headlines.v2.core.ui.composables.ScrollableWithFade
import com.lanvora.headlines.v2.features.settings.view.components.SettingsSectionAndItemTypes
import com.lanvora.headlines.v2.features.settings.view.components.SettingsStyle
import com.lanvora.headlines.v2.features.settings.viewmodel.OnBack
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsAction
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsViewState

/** Main content of the privacy settings screen: a header above the scrollable sections. */
@Composable
fun PrivacySettingsContent(
    state: PrivacySettingsViewState,
    style: SettingsStyle,
    onAction: (SettingsAction) -> Unit,
) = with(state) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
        // The header takes its colours from style, and its back lambda sends OnBack through the
        // same onAction channel that item clicks use.
        TitleScreenHeader(
            screenDetailsConfig.title,
            style.backgroundColor,
            style.headerTextColor,
            { onAction(OnBack) },
        )
        ScrollableWithFade(
            content = {
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
                    // types comes from the state, so the view model decides which sections appear;
                    // item actions are passed straight to onAction.
                    SettingsSectionAndItemTypes(types = screenDetailsConfig.types, style = style, onAction = onAction)
                }
            },
        )
    }
}
