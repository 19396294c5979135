/*
 * Builds the lock screen's bottom row: a leading button, the unlock method view in the middle, and
 * a trailing button. Each child gets its icon or model from unlockMechanismModel and its look from
 * the matching part of style. Every user event becomes a LockScreenAction and is passed up through
 * doAction. The caller does not handle these events directly.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockMechanismModel
import com.lanvora.headlines.v2.features.lockscreen.view.UnlockMethodViews

/**
 * The caller's modifier is applied only to the outer Row. The children get their own modifiers.
 */
@Composable
fun LockScreenBottomContentView(
    modifier: Modifier,
    unlockMechanismModel: UnlockMechanismModel,
    style: LockScreenBottomContentStyle,
    doAction: (LockScreenAction) -> Unit
) {
    // Callbacks are created once and kept for the lifetime of the composition
    val onLeadingButtonClick: () -> Unit = remember { { doAction(LockScreenAction.LeadingButtonClicked) } }
    val onTrailingButtonClick: () -> Unit = remember { { doAction(LockScreenAction.TrailingButtonClicked) } }
    // The delayed-unlock callback fires once the middle view reports that its timed unlock has
    // finished.
    val onDelayedUnlockFinished: () -> Unit = remember { { doAction(LockScreenAction.DelayedUnlockFinished) } }
    // remember is keyed on unlockMechanismModel, so this lambda is rebuilt when a later
    // recomposition passes a different model.
    val onExpandRequested: (Boolean) -> Unit = remember(unlockMechanismModel) {
        { isExpanded -> doAction(LockScreenAction.OnExpandRequested(unlockMechanismModel, isExpanded)) }
    }

    // The row takes the full width of the space its parent gives it.
    Row(
        modifier = modifier
            .fillMaxWidth(1.0f),
        horizontalArrangement = Arrangement.d(),
        verticalAlignment = Alignment.Companion.i()
    ) {
        LeadingUnlockButton(
            modifier = null,
            iconRes = unlockMechanismModel.leadingIconRes,
            style = style.buttonStyle,
            onClick = onLeadingButtonClick
        )
        // Because of weight(1.0f), the middle view gets whatever width is left after both side
        // buttons are measured, so it grows or shrinks with the screen.
        UnlockMethodViews(
            modifier = Modifier.align(Alignment.Companion.i()).weight(1.0f),
            model = unlockMechanismModel,
            onDelayedUnlockFinished = onDelayedUnlockFinished,
            onExpandRequested = onExpandRequested,
            labelStyle = style.labelStyle,
            false
        )
        // The trailing button uses the same buttonStyle as the leading one, so both sides share
        // size, padding and colours. Only the icon differs.
        TrailingUnlockButton(
            modifier = null,
            iconRes = unlockMechanismModel.trailingIconRes,
            style = style.buttonStyle,
            onClick = onTrailingButtonClick
        )
    }
}
