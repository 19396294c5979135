package com.lanvora.headlines.v2.core.ui.haptic

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** The light tick of a tap on an option. */
fun HapticFeedback.click() = performHapticFeedback(HapticFeedbackType.ContextClick)

/** The feedback of an action that was carried out. */
fun HapticFeedback.performConfirmHaptic() = performHapticFeedback(HapticFeedbackType.Confirm)

/** The same confirmation, under the name the widget tray calls it by. */
fun HapticFeedback.performConfirmFeedback() = performConfirmHaptic()

/** The feedback of a checkbox being unticked. */
fun HapticFeedback.performRejectFeedback() = performHapticFeedback(HapticFeedbackType.Reject)

/** The feedback of a checkbox being ticked. */
fun HapticFeedback.performToggleOnFeedback() = performHapticFeedback(HapticFeedbackType.ToggleOn)
