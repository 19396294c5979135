package com.lanvora.headlines.v2.features.lockscreen.view

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextClock
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The system's live clock text: [format24] while the device uses a 24-hour clock, else [format12],
 * in white at [textSize] (bold when [isBold]), aligned by [gravity]. It follows the time by itself.
 */
@Composable
fun NativeTextClockView(
    textSize: TextUnit,
    isBold: Boolean,
    modifier: Modifier,
    format24: String,
    format12: String = format24,
    typeface: Typeface? = null,
    gravity: Int = Gravity.START,
) {
    AndroidView(
        factory = { context -> TextClock(context) },
        modifier = modifier,
        update = { clock ->
            clock.format24Hour = format24
            clock.format12Hour = format12
            clock.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.value)
            clock.setTextColor(android.graphics.Color.WHITE)
            clock.setTypeface(typeface, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            clock.gravity = gravity
            clock.includeFontPadding = false
        },
    )
}
