package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

/** The shortcut a side of the lock screen's bottom row holds. */
enum class BottomShortcut { NONE }
