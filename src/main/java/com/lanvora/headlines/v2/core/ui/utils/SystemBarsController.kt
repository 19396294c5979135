package com.lanvora.headlines.v2.core.ui.utils

import android.app.Activity
import android.view.Window
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The window's system bars as a screen sets them. */
class SystemBarsController(private val window: Window?) {
    /** Keeps a full-screen window's system bars hidden; a swipe shows them for a moment. */
    fun refresh() {
        val window = window ?: return
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    fun hideSystemBars() = refresh()

    fun showSystemBars() {
        val window = window ?: return
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }

    fun setSystemBarsVisible(isVisible: Boolean) = if (isVisible) showSystemBars() else hideSystemBars()

    /** Dark status bar icons for a light screen ([isDarkTheme] false gives light icons over a dark one). */
    fun setStatusBarIcon(isDarkTheme: Boolean) {
        val window = window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isDarkTheme
    }

    /** Draws the screen behind the system bars ([isTransparent]) or between them. */
    fun setTransparentBars(isTransparent: Boolean) {
        val window = window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, !isTransparent)
    }
}

/** The controller of the window that shows this composition (none outside an activity). */
@Composable
fun rememberSystemBarsController(): SystemBarsController {
    val activity: Activity? = LocalActivity.current
    return remember(activity) { SystemBarsController(activity?.window) }
}
