package com.lanvora.headlines.v2.core.ui.utils

import android.app.Activity
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/** The window's system bars as a screen sets them. */
class SystemBarsController(private val window: Window?) {

    /** Dark status bar icons for a light screen ([isDarkTheme] false gives light icons over a dark one). */
    fun setStatusBarIcon(isDarkTheme: Boolean) {
        val window = window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isDarkTheme
    }
}

/** The controller of the window that shows this composition (none outside an activity). */
@Composable
fun rememberSystemBarsController(): SystemBarsController {
    val view = LocalView.current
    return remember(view) { SystemBarsController((view.context as? Activity)?.window) }
}
