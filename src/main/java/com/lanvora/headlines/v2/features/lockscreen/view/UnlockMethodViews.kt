package com.lanvora.headlines.v2.features.lockscreen.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockMechanismModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenBottomContentStyle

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

/**
 * The unlock control of [model]: its label in [labelStyle]. The swipe-up label only tells the
 * gesture (the screen takes the swipe); the slider's label unlocks when used, calling
 * [onUnlockSlider] and then [onUnlock] with the slider type. [isExpanded] shows the label without
 * its fading.
 */
@Composable
fun UnlockMethodViews(
    modifier: Modifier,
    model: UnlockMechanismModel,
    onUnlockSlider: () -> Unit,
    onUnlock: (UnlockType) -> Unit,
    labelStyle: LockScreenBottomContentStyle.LabelStyle,
    isExpanded: Boolean,
) {
    val action = when (model.unlockType) {
        UnlockType.Slider -> Modifier.clickable {
            onUnlockSlider()
            onUnlock(UnlockType.Slider)
        }
        UnlockType.SwipeUp -> Modifier
    }
    Text(
        text = model.title,
        color = Color.White,
        fontSize = labelStyle.fontSize,
        textDecoration = if (labelStyle.isUnderlined) TextDecoration.Underline else null,
        modifier = modifier
            .then(action)
            .padding(vertical = 12.dp)
            .alpha(if (isExpanded) 1f else labelStyle.unlockFeedbackAlpha),
    )
}
