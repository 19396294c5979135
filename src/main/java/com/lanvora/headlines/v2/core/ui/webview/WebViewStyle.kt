/*
 * Holds a background colour and an icon colour for the web view's top controls. CloseIcon draws
 * the back drawable on the theme's icon shape filled with iconBackgroundColor, tinted with
 * iconColor.
 */
package com.lanvora.headlines.v2.core.ui.webview

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.ResourceImage
import com.lanvora.headlines.v2.core.ui.resources.iconBackground
import com.lanvora.headlines.v2.core.ui.resources.iconBackgroundColor

/**
 * Colours of the web view's top controls.
 */
data class WebViewStyle(
    val backgroundColor: Color,
    val iconColor: Color,
) {
    /**
     * The close (back) icon on its round background, tinted with [iconColor].
     */
    @Composable
    fun CloseIcon() {
        // The padding comes after iconBackground, so the icon sits spacingSmall inside whatever
        // that modifier draws.
        ResourceImage(
            R.drawable.ic_ai_chat_webview_back,
            "Close",
            Modifier
                .iconBackground(AppTheme.dimensions.iconShape, iconBackgroundColor)
                .padding(AppTheme.dimensions.spacingSmall),
            colorFilter = ColorFilter.tint(iconColor),
        )
    }
}
