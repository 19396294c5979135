/*
 * Splits the styling of the lock screen's bottom row into a label part and a button part.
 * LockScreenBottomContentView passes the label part to the middle unlock view and the button part
 * to both side buttons.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.composables

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.lanvora.headlines.v2.features.lockscreen.view.resources.UnlockLabelFontWidth

data class LockScreenBottomContentStyle(
    val labelStyle: LabelStyle,
    val buttonStyle: ButtonStyle
) {
    /**
     * Only backgroundSize, paddingsValue and backgroundColor must be given. The active colour
     * defaults to transparent, and the corner size may be left null.
     */
    data class ButtonStyle(
        val backgroundSize: Dp,
        val paddingsValue: Dp,
        val backgroundColor: Color,
        val backgroundColorActive: Color = Color.Transparent,
        val roundedCornerSize: Dp? = null
    )

    /**
     * Underlining is off by default, and fontWidth falls back to UnlockLabelFontWidth.
     */
    data class LabelStyle(
        val fontSize: TextUnit,
        val unlockFeedbackAlpha: Float,
        val isUnderlined: Boolean = false,
        val fontWidth: Dp = UnlockLabelFontWidth
    )
}
