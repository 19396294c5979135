/*
 * Turns taps and long presses into GestureInfo reports with the element size, touch point, gesture
 * type and how long the finger has been down. The composed block remembers one set of states per
 * use site. onPress writes the down time into tapDownTimeMs and clears it on release or cancel,
 * and onTap and onLongPress read it through elapsedSinceTapDown when they build a report.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import com.lanvora.headlines.v2.domain.model.utils.GestureInfo
import com.lanvora.headlines.v2.domain.model.utils.GestureType

/**
 * Detects a click or long press and reports it with [GestureInfo],
 * including how long the finger has been down.
 */
fun Modifier.clickableWithGestureInfo(
    onClickWithGestureInfo: (GestureInfo) -> Unit
): Modifier = composed {
    // These three values are sent as touchDimension in the order major, minor, orientation, and
    // each starts at 0f.
    val touchMajorState: MutableFloatState = remember { mutableFloatStateOf(0f) }
    val touchMinorState: MutableFloatState = remember { mutableFloatStateOf(0f) }
    val deviceOrientation: MutableFloatState = remember { mutableFloatStateOf(0f) }
    // Timestamp when the current tap/press started; 0 means "not pressed".
    val tapDownTimeMs: MutableLongState = remember { mutableLongStateOf(0L) }

    // With Unit as the key, the detector is not restarted on recomposition, so values are read
    // from the remembered state objects at the moment each gesture fires.
    pointerInput(Unit) {
        detectTapGestures(
            onLongPress = { offset ->
                onClickWithGestureInfo(
                    GestureInfo(
                        itemWidth = size.width,
                        itemHeight = size.height,
                        clickX = offset.x.toInt(),
                        clickY = offset.y.toInt(),
                        gestureType = GestureType.LONG_PRESS,
                        touchTimeMs = tapDownTimeMs.elapsedSinceTapDown(),
                        touchDimension = listOf(touchMajorState.floatValue, touchMinorState.floatValue, deviceOrientation.floatValue),
                    )
                )
            },
            onPress = {
                tapDownTimeMs.longValue = System.currentTimeMillis()
                try {
                    // Suspends until the pointer goes up or the gesture is cancelled, and the
                    // finally block still runs if the coroutine itself is cancelled.
                    tryAwaitRelease()
                } finally {
                    // Resetting to 0 makes a later elapsedSinceTapDown read return 0 instead of a
                    // stale duration.
                    tapDownTimeMs.longValue = 0L
                }
            },
            onTap = { offset ->
                onClickWithGestureInfo(
                    GestureInfo(
                        itemWidth = size.width,
                        itemHeight = size.height,
                        clickX = offset.x.toInt(),
                        clickY = offset.y.toInt(),
                        gestureType = GestureType.CLICK,
                        touchTimeMs = tapDownTimeMs.elapsedSinceTapDown(),
                        touchDimension = listOf(touchMajorState.floatValue, touchMinorState.floatValue, deviceOrientation.floatValue),
                    )
                )
            }
        )
    }
}

/** Milliseconds from the stored finger-down time until now; 0 if not currently pressed. */
private fun MutableLongState.elapsedSinceTapDown(): Long {
    val downAt = longValue
    // A stored value of 0 means no press is active, so there is no duration to report.
    if (downAt <= 0L) return 0L
    val now = System.currentTimeMillis()
    val elapsed = now - downAt
    // A negative difference, which can happen if the wall clock moves back during a press, is
    // clamped to 0; a press down at 1000 with now at 1250 gives 250.
    return if (elapsed >= 0L) elapsed else 0L
}
