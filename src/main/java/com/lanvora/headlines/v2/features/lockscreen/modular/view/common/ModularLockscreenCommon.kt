package com.lanvora.headlines.v2.features.lockscreen.modular.view.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalDensity

/** The status bar's height in dp; 0 where the window reports none. */
@Composable
fun rememberStatusBarHeight(): Float {
    val density = LocalDensity.current
    return WindowInsets.statusBars.getTop(density) / density.density
}

/**
 * How far a swipe-up unlock has gone: the raw share of [screenHeight] that the upward [offset]
 * covers (0 to 1), and the same value animated.
 */
@Composable
fun rememberSwipeAnimationValues(offset: Float, screenHeight: Float): Pair<Float, State<Float>> {
    val progress = if (screenHeight > 0f) (-offset / screenHeight).coerceIn(0f, 1f) else 0f
    return progress to animateFloatAsState(progress, label = "unlockProgress")
}
