package com.lanvora.headlines.v2.core.ui.utils

import android.app.Activity
import android.view.Window
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Keeps a full-screen window's system bars hidden; a swipe shows them for a moment. */
class SystemBarsController(private val window: Window?) {
    fun refresh() {
        val window = window ?: return
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}

@Composable
fun rememberSystemBarsController(): SystemBarsController {
    val activity: Activity? = LocalActivity.current
    return remember(activity) { SystemBarsController(activity?.window) }
}
