package com.lanvora.headlines.v2.base.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * An activity that can stand over the keyguard: drawn edge to edge, shown when locked while the
 * lock screen is on, and able to hide the system navigation bar.
 */
abstract class LockscreenBaseActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }

    /** Shows the activity over the keyguard, and turns the screen on for it, while [show] holds. */
    fun setShowOverKeyguard(show: Boolean) {
        setShowWhenLocked(show)
        setTurnScreenOn(show)
    }

    fun setSystemNavBarHidden(hidden: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (hidden) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.navigationBars())
        } else {
            controller.show(WindowInsetsCompat.Type.navigationBars())
        }
    }
}
