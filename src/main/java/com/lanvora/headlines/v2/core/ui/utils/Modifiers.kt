/*
 * Provides modifier helpers: a click that fires on finger lift from the raw view touch events, a
 * test-tag shortcut, and a tap sink.
 */
package com.lanvora.headlines.v2.core.ui.utils

import android.view.MotionEvent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.testTag

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.onClick(onClick: (MotionEvent) -> Unit) = this.pointerInteropFilter(
    onTouchEvent = {
        if (it.action == MotionEvent.ACTION_UP) onClick(it)
        true
    },
)

fun Modifier.withTag(tag: String) = this.testTag(tag)

/**
 * The empty tap detector consumes taps, so they do not reach elements underneath.
 */
fun Modifier.ignorePointerBehind() = this.pointerInput(Unit) {
    detectTapGestures { }
}
