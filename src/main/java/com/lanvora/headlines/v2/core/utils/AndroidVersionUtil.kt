/*
 * Answers platform-version questions from Build.VERSION.SDK_INT.
 */
package com.lanvora.headlines.v2.core.utils

import android.os.Build
import javax.inject.Inject

/**
 * The platform version checks the app makes.
 */
class AndroidVersionUtil @Inject constructor() {
    /**
     * True on API 34 and later.
     */
    val isAndroid14AndAbove: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    /**
     * The comparison is strict: isBelowApi(33) is false on API 33 itself.
     */
    fun isBelowApi(apiLevel: Int): Boolean = Build.VERSION.SDK_INT < apiLevel
}
