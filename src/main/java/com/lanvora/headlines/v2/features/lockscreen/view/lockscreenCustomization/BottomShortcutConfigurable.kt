/*
 * Draws one shortcut button of the lock screen's bottom row, round or with rounded corners, and
 * switches both its background colour and its icon while the shortcut is active. The style decides
 * size, shape and colours; the caller owns the active flag and the click handler.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.lanvora.headlines.v2.core.ui.resources.DrawableImage
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenBottomContentStyle

/**
 * One bottom shortcut button in [style]: [icon] on its background, or [disabledIcon] on the active
 * background while the shortcut [isActive] (the flashlight on); a tap calls [shortcutClick].
 */
@Composable
fun BottomShortcutConfigurable(
    modifier: Modifier,
    @DrawableRes icon: Int,
    style: LockScreenBottomContentStyle.ButtonStyle,
    isActive: Boolean,
    @DrawableRes disabledIcon: Int,
    shortcutClick: () -> Unit,
) {
    // A null roundedCornerSize gives a circle, and any value gives rounded corners of that size.
    // The same shape is used for clipping and for the background.
    val shape = style.roundedCornerSize?.let { RoundedCornerShape(it) } ?: CircleShape
    // clip comes before clickable in the chain, so the press ripple stays inside the shape.
    Box(
        modifier = modifier
            .size(style.backgroundSize)
            .clip(shape)
            .background(if (isActive) style.backgroundColorActive else style.backgroundColor, shape)
            .clickable(onClick = shortcutClick),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is half the background size, for example 24dp in a 48dp button, and the Box
        // centres it.
        DrawableImage(
            drawable = if (isActive) disabledIcon else icon,
            contentDescription = null,
            modifier = Modifier.size(style.backgroundSize / 2),
        )
    }
}
