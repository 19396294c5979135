/*
 * Small lock screen composables: two tooltip surfaces that share one content column, the in-app
 * update dialog and the notifications button. Each tooltip closes through its single onDismiss,
 * whether from a tap on the surface or on its optional button. The update dialog maps its two
 * buttons to carousel actions sent through onAction. The notifications button draws an unread dot
 * over its icon.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.lanvora.headlines.v2.features.lockscreen.R
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenAction
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.InAppUpdateModel
import com.lanvora.headlines.v2.features.lockscreen.view.LockScreenDialog
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

/** A tooltip in [style]'s colours with its text and optional button; the button or a tap dismisses it. */
@Composable
fun ArrowedTooltip(
    modifier: Modifier,
    text: String,
    additionalButtonText: String?,
    style: CustomizeTopicsToolTipStyle,
    onDismiss: () -> Unit,
) {
    // The width is capped at style.maxWidth, so long text wraps. The whole surface is clickable,
    // so a tap anywhere on it dismisses the tooltip.
    Surface(modifier = modifier.widthIn(max = style.maxWidth), color = style.color, shape = style.cornerShape, onClick = onDismiss) {
        TooltipContent(text, additionalButtonText, style.messageColor, onDismiss)
    }
}

/** A plain tooltip on [backgroundColor], its corner cut by [rotation]. */
@Composable
fun SimpleArrowedTooltip(
    modifier: Modifier,
    additionalButtonText: String?,
    text: String,
    backgroundColor: Color,
    rotation: Dp,
    onDismiss: () -> Unit,
) {
    // rotation is applied only as end padding outside the surface, with a fixed 8dp rounded shape
    // and white text.
    Surface(modifier = modifier.padding(end = rotation), color = backgroundColor, shape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp), onClick = onDismiss) {
        TooltipContent(text, additionalButtonText, Color.White, onDismiss)
    }
}

@Composable
private fun TooltipContent(text: String, buttonText: String?, color: Color, onDismiss: () -> Unit) {
    // The 12dp padding is inside the surface, so the colour fills behind it.
    Column(modifier = Modifier.padding(12.dp)) {
        Text(text, color = color)
        // The button appears only when buttonText is non-null, and it calls the same onDismiss as
        // the surface.
        buttonText?.let { TextButton(onClick = onDismiss) { Text(it, color = color) } }
    }
}

/**
 * The dialog offering an available update: its main button updates now, its dismiss button puts it
 * off; nothing shows when the update has no dialog.
 */
@Composable
fun InAppUpdateDialog(content: InAppUpdateModel, backgroundColor: Color, onAction: (LockScreenAction) -> Unit) {
    // With no dialog in the update model, the composable returns before drawing, so nothing shows
    // and no action can be sent.
    val dialog = content.dialog ?: return
    // The two lambdas are passed by position: the first sends InAppUpdateNowClicked and the second
    // InAppUpdateLaterClicked, so LockScreenDialog's parameter order decides which button does
    // which.
    LockScreenDialog(
        Modifier,
        dialog,
        backgroundColor,
        { onAction(CarouselLockScreenAction.InAppUpdateNowClicked) },
        { onAction(CarouselLockScreenAction.InAppUpdateLaterClicked) },
    )
}

/** The notifications button, with a dot while there are unread notifications. */
@Composable
fun NotificationsComposable(modifier: Modifier, onClick: () -> Unit, showNotificationIcon: Boolean) {
    Box(modifier = modifier) {
        IconButton(onClick = onClick) {
            // Color.Unspecified as tint keeps the drawable's own colours instead of recolouring
            // the icon.
            Icon(painterResource(R.drawable.ic_lockscreen_notifications), contentDescription = "Notifications", tint = Color.Unspecified)
        }
        // The 8dp red dot is drawn after the button inside the Box, so it sits above the icon in
        // the top end corner.
        if (showNotificationIcon) {
            Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .size(8.dp)
                    .background(Color.Red, CircleShape),
            )
        }
    }
}
