package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentDetailsModel

/**
 * Reports each press on the element to [onPress] before its click, without consuming it, so the
 * element's own click still runs. A press carries no article details of its own (null).
 */
fun Modifier.clipOnPress(onPress: (ContentDetailsModel?) -> Unit): Modifier = pointerInput(onPress) {
    awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false)
        onPress(null)
    }
}
