/*
 * Draws a full-width top bar for the web view with one close button that calls onBack; the bar's
 * colour and icon both come from webViewStyle.
 */
package com.lanvora.headlines.v2.core.ui.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.utils.ignorePointerBehind
import com.lanvora.headlines.v2.core.ui.utils.withTag

@Composable
internal fun AIChatWebViewControls(
    webViewStyle: WebViewStyle,
    modifier: Modifier,
    onBack: () -> Unit,
) {
    // background is applied before statusBarsPadding and displayCutoutPadding, so the colour also
    // fills the status bar and cutout area while the button sits below them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(webViewStyle.backgroundColor)
            .ignorePointerBehind()
            .statusBarsPadding()
            .displayCutoutPadding(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .padding(top = AppTheme.dimensions.closeButtonPadding, start = AppTheme.dimensions.medium)
                // The tagged modifier is the one passed to the button
                .withTag("WebViewCloseButtonTestTag"),
        ) {
            // The icon is drawn by the style, so each WebViewStyle can supply its own close glyph.
            webViewStyle.CloseIcon()
        }
    }
}
