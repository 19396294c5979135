package com.lanvora.headlines.v2.features.lockscreen.view

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType

/**
 * The swipe-up unlock: an upward drag moves [offsetY] with the finger, and one released beyond a
 * quarter of [screenHeightPx] calls [onUnlock]; any release puts the offset back to zero. The
 * slider unlocks through its own control, so it adds nothing here.
 */
fun Modifier.unlockGesture(
    unlockType: UnlockType,
    offsetY: MutableFloatState,
    screenHeightPx: Float,
    onUnlock: () -> Unit,
): Modifier = when (unlockType) {
    UnlockType.SwipeUp -> pointerInput(unlockType, screenHeightPx) {
        detectVerticalDragGestures(
            onDragEnd = {
                if (offsetY.floatValue < -screenHeightPx / 4) onUnlock()
                offsetY.floatValue = 0f
            },
            onDragCancel = { offsetY.floatValue = 0f },
        ) { change, dragAmount ->
            change.consume()
            offsetY.floatValue = (offsetY.floatValue + dragAmount).coerceAtMost(0f)
        }
    }

    UnlockType.Slider -> this
}
