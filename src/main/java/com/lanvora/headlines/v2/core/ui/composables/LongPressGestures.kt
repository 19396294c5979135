package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Taps and long presses, a press held for [longPressDurationInMillis] (the system's long-press
 * time when null) counting as long: [onLongPress] is called once it is reached, and the rest of
 * that press is taken; a shorter press released in place calls [onTap].
 */
suspend fun PointerInputScope.detectTapGesturesWithLongPressDuration(
    longPressDurationInMillis: Long?,
    onLongPress: (Offset) -> Unit,
    onTap: (Offset) -> Unit,
) {
    val duration = longPressDurationInMillis ?: viewConfiguration.longPressTimeoutMillis
    awaitEachGesture {
        val down = awaitFirstDown()
        val up = withTimeoutOrNull(duration) { waitForUpOrCancellation() }
        if (up == null) {
            // Still held: a long press, unless the press was cancelled before the time ran out.
            if (currentEvent.changes.any { it.pressed }) {
                onLongPress(down.position)
                do {
                    val event = awaitPointerEvent()
                    event.changes.forEach { it.consume() }
                } while (event.changes.any { it.pressed })
            }
        } else {
            up.consume()
            onTap(up.position)
        }
    }
}

/** Clickable without a ripple, built where the modifier is used. */
fun Modifier.composedClickable(onClick: () -> Unit): Modifier = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}
