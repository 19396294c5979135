package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import android.view.Gravity
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition
import com.lanvora.headlines.v2.features.lockscreen.view.NativeTextClockView

/**
 * The lock screen's time and date in [clockFormatAndPosition]: hours and minutes on one line or
 * stacked, left, centre or right. A preview ([isPreview], the clock sheet's options) shows a fixed
 * sample time in small type; otherwise the live clock is shown, outlined while [isEditable] (in the
 * customization overlay). [clockFormatAndPositionPreviewOnly] and [isLockscreen] tell the sheet's
 * options and the lock screen's own clock apart for callers; both draw as described above.
 */
@Composable
fun TimeAndDateConfigurable(
    modifier: Modifier = Modifier,
    clockFormatAndPosition: ClockFormatAndPosition,
    isPreview: Boolean,
    clockFormatAndPositionPreviewOnly: Boolean = false,
    isLockscreen: Boolean = false,
    isEditable: Boolean = false,
) {
    val alignment = clockHorizontalAlignment(clockFormatAndPosition)
    val stacked = clockFormatAndPosition.isStacked()
    val outline = if (isEditable && !isPreview) {
        Modifier.border(1.dp, Color.White.copy(alpha = 0.6f), RoundedCornerShape(12.dp)).padding(8.dp)
    } else {
        Modifier
    }
    Column(modifier = modifier.then(outline), horizontalAlignment = alignment) {
        if (isPreview || clockFormatAndPositionPreviewOnly) {
            val textAlign = when {
                clockFormatAndPosition.isLeftAligned() -> TextAlign.Start
                clockFormatAndPosition.isRightAligned() -> TextAlign.End
                else -> TextAlign.Center
            }
            Text(
                text = if (stacked) "12\n30" else "12:30",
                color = Color.White,
                fontSize = if (stacked) 20.sp else 22.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = textAlign,
                modifier = Modifier.fillMaxWidth(),
            )
            Text(text = "Tue, Mar 4", color = Color.White, fontSize = 9.sp, textAlign = textAlign, modifier = Modifier.fillMaxWidth())
        } else {
            val gravity = when {
                clockFormatAndPosition.isLeftAligned() -> Gravity.START
                clockFormatAndPosition.isRightAligned() -> Gravity.END
                else -> Gravity.CENTER_HORIZONTAL
            }
            NativeTextClockView(
                textSize = if (stacked) 72.sp else 64.sp,
                isBold = true,
                modifier = Modifier.fillMaxWidth(),
                format24 = if (stacked) "HH\nmm" else "HH:mm",
                format12 = if (stacked) "hh\nmm" else "h:mm",
                gravity = gravity,
            )
            NativeTextClockView(
                textSize = 16.sp,
                isBold = false,
                modifier = Modifier.fillMaxWidth(),
                format24 = "EEE, MMMM d",
                gravity = gravity,
            )
        }
    }
}

/** Where a clock in [clockFormatAndPosition] stands across the screen. */
fun clockHorizontalAlignment(clockFormatAndPosition: ClockFormatAndPosition): Alignment.Horizontal = when {
    clockFormatAndPosition.isLeftAligned() -> Alignment.Start
    clockFormatAndPosition.isRightAligned() -> Alignment.End
    else -> Alignment.CenterHorizontally
}

/** The same alignment, as the card layout reads it. */
fun ClockFormatAndPosition.combineFormatAndPositionForHorizontalAlignment(): Alignment.Horizontal =
    clockHorizontalAlignment(this)
