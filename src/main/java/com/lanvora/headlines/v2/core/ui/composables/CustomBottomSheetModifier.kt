package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

/**
 * A sheet's scrolling content: a drag down by more than 48dp while the content is at its top asks
 * for the sheet to be dismissed. The drag is only watched, so the content still scrolls.
 */
fun Modifier.customBottomSheet(scrollState: ScrollState, onDismiss: () -> Unit): Modifier = pointerInput(scrollState) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        while (true) {
            val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
            if (scrollState.value == 0 && change.position.y - down.position.y > 48.dp.toPx()) {
                onDismiss()
                break
            }
            if (!change.pressed) break
        }
    }
}
