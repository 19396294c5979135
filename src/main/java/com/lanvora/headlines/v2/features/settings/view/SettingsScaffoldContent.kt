/*
 * Draws the settings screen body. When the view state asks for it, a background drawable is added
 * first. A full-size surface in the style's background colour then hosts SettingsContent, which
 * gets every parameter unchanged.
 */
package com.lanvora.headlines.v2.features.settings.view

import android.app.Activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier

import com.lanvora.headlines.v2.core.ui.composables.ScreenBackground
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.features.settings.R
import com.lanvora.headlines.v2.features.settings.view.components.SettingsStyle
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsViewState

/** Scaffold body of the settings screen: an optional background image and a full-size surface. */
@Composable
fun SettingsScaffoldContent(
    viewState: SettingsViewState,
    style: SettingsStyle,
    sizeState: MutableIntState,
    onBack: () -> Unit,
    showBanner: Boolean,
    activity: Activity,
    onNavigate: (WebViewData) -> Unit,
) {
    // When showBackgroundImage is false, no background drawable is composed.
    if (viewState.showBackgroundImage) {
        ScreenBackground(R.drawable.background_image)
    }

    Surface(modifier = Modifier.fillMaxSize(), color = style.backgroundColor) {
        // Arguments are passed by position, so they must follow SettingsContent's parameter order:
        // activity, sizeState, style, viewState, onBack, onNavigate, showBanner.
        SettingsContent(
            activity,
            sizeState,
            style,
            viewState,
            onBack,
            onNavigate,
            showBanner,
        )
    }
}
