package com.lanvora.headlines.v2.features.lockscreen.model.models.animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** How the lock screen's carousels scroll to their next page. */
data class LockscreenCarouselAnimationConfig(
    val isEnabled: Boolean = true,
    val durationMillis: Int = 400,
    val easing: Easing = FastOutSlowInEasing,
) {
    fun isAnimated(): Boolean = isEnabled && durationMillis > 0
}
