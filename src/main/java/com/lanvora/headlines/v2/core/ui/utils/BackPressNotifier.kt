/*
 * Exposes a composition local that falls back to a fresh BackPressNotifier when no provider
 * supplies one.
 */
package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

const val defaultIndex = 0
private val LocalBackPressNotifier = compositionLocalOf { BackPressNotifier() }
fun getLocalBackPressNotifier(): ProvidableCompositionLocal<BackPressNotifier> {
    return LocalBackPressNotifier
}
