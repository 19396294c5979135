package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanvora.headlines.v2.features.lockscreen.R

/**
 * The shortcut a side of the lock screen's bottom row holds: its [icon], the [toggledIcon] shown
 * while it is active (the flashlight on) and its [label].
 */
enum class BottomShortcut(
    @DrawableRes val icon: Int,
    @DrawableRes val toggledIcon: Int,
    @StringRes val label: Int,
) {
    NONE(R.drawable.ic_shortcut_none, R.drawable.ic_shortcut_none, R.string.shortcut_none),
    FLASHLIGHT(R.drawable.ic_shortcut_flashlight, R.drawable.ic_shortcut_flashlight_on, R.string.shortcut_flashlight),
    CAMERA(R.drawable.ic_shortcut_camera, R.drawable.ic_shortcut_camera, R.string.shortcut_camera),
    DIAL(R.drawable.ic_shortcut_dial, R.drawable.ic_shortcut_dial, R.string.shortcut_dial),
    ;

    fun hasShortcut(): Boolean = this != NONE
}
