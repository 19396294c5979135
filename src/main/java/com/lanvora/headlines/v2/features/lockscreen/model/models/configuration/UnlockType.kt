package com.lanvora.headlines.v2.features.lockscreen.model.models.configuration

/** How the lock screen is unlocked: a swipe up over the content, or the bottom slider. */
enum class UnlockType {
    SwipeUp,
    Slider,
}
