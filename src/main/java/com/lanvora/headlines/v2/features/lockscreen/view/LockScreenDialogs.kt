/*
 * Holds the lock screen's Compose pieces: the top-right dropdown menu, the notification access
 * dialog with the general dialog it uses, and the row of notification icons. The menu's open state
 * lives in the caller's MutableState. Both the button and the menu rows write that state, and the
 * caller learns the outcome from the index callbacks. The dialogs turn their buttons into
 * callbacks, and the notification dialog turns them into carousel lock screen actions.
 */
package com.lanvora.headlines.v2.features.lockscreen.view

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenAction
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.InstructionDialogModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemCustomizeTopics
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemKebabMenu
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemNothing
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.ItemNotifications
import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.TopRightActionItemVariant
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

/**
 * The top-right menu: a button that opens [showMenu] with one entry per item; a click reports the
 * entry's index, and so does dismissing the menu (with -1).
 */
@Composable
fun KebabMenu(
    modifier: Modifier,
    items: List<TopRightActionItemVariant>,
    showMenu: MutableState<Boolean>,
    isCompact: Boolean,
    isLandscape: Boolean,
    onClick: (Int) -> Unit,
    onDismiss: (Int) -> Unit,
) {
    // The button only opens the menu. Closing it always goes through the same state, from a pick
    // or a dismiss.
    IconButton(modifier = modifier, onClick = { showMenu.value = true }) {
        // The unspecified tint draws the drawable in its own colours.
        Icon(painterResource(R.drawable.ic_lockscreen_menu), contentDescription = "Menu", tint = Color.Unspecified)
    }
    // A dismiss resets the state and reports -1, so the caller can tell it apart from a pick,
    // whose index is 0 or more.
    DropdownMenu(expanded = showMenu.value, onDismissRequest = {
        showMenu.value = false
        onDismiss(-1)
    }) {
        // The reported index is the item's position in items, and the caller maps it back to its
        // list.
        items.forEachIndexed { index, item ->
            DropdownMenuItem(
                text = {
                    Text(
                        when (item) {
                            // The labels are fixed per variant and are not taken from string
                            // resources.
                            ItemKebabMenu -> "Settings"
                            ItemCustomizeTopics -> "Customize topics"
                            ItemNotifications -> "Notifications"
                            // ItemNothing gives a row with no text that still reports its index
                            // when clicked.
                            ItemNothing -> ""
                        },
                    )
                },
                onClick = {
                    showMenu.value = false
                    onClick(index)
                },
            )
        }
    }
}

/**
 * The dialog that explains how to give the app notification access; its button leads to the app,
 * where access is given, and closing it leaves the lock screen as it was.
 */
@Composable
fun NotificationInstructionDialog(
    modifier: Modifier?,
    content: InstructionDialogModel?,
    backgroundColor: Color,
    onAction: (LockScreenAction) -> Unit,
) {
    // Without content, nothing is drawn.
    content ?: return
    // A null modifier falls back to a plain Modifier. Confirm and dismiss become the carousel's
    // notification dialog actions.
    LockScreenDialog(
        modifier ?: Modifier,
        content,
        backgroundColor,
        { onAction(CarouselLockScreenAction.NotificationDialogConfirmed) },
        { onAction(CarouselLockScreenAction.NotificationDialogDismissed) },
    )
}

/** A dialog of [content]'s texts: its main button confirms, its dismiss button or a tap outside dismisses. */
@Composable
fun LockScreenDialog(
    modifier: Modifier,
    content: InstructionDialogModel,
    backgroundColor: Color,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A tap outside always calls onDismiss. The dismiss button appears only when the content has a
    // dismiss text.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDismiss,
        containerColor = backgroundColor,
        title = { Text(content.title) },
        text = { Text(content.message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(content.buttonText) } },
        dismissButton = content.dismissButtonText?.let { { TextButton(onClick = onDismiss) { Text(it) } } },
    )
}

/** The icons of the apps with notifications, newest first; a click opens them. */
@Composable
fun DynamicNotificationsComposable(modifier: Modifier, item: List<Drawable>, onClick: () -> Unit) {
    // The whole row is one click target, and no icon has its own handler.
    Row(modifier = modifier.clickable(onClick = onClick)) {
        // Icons are drawn in the list's order, each turned into a bitmap and drawn at 24 dp.
        item.forEach { icon ->
            Image(bitmap = icon.toBitmap().asImageBitmap(), contentDescription = null, modifier = Modifier.size(24.dp))
        }
    }
}
