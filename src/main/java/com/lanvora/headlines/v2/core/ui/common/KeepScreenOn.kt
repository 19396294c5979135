package com.lanvora.headlines.v2.core.ui.common

import android.app.Activity
import android.view.WindowManager

/** Keeps the screen on while this activity's window is shown, or lets it turn off again. */
fun Activity.setKeepScreenOn(keepOn: Boolean) {
    if (keepOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
