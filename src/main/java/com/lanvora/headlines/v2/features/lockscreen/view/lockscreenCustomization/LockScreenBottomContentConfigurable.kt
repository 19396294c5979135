/*
 * Composes the lock screen's bottom strip in a ConstraintLayout: an optional shortcut pinned
 * bottom-start, the unlock view centered at the bottom, and an optional shortcut pinned
 * bottom-end. Every interaction leaves through doAction as a LockScreenAction. Unlock gestures
 * become UnlockSliderAction or UnlockAction, and shortcut taps become BottomShortcutClick after a
 * confirm haptic. isShortcutActive is asked for each shown shortcut during composition, so its
 * answer sets the icon state for that pass.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanvora.headlines.v2.core.ui.haptic.performConfirmHaptic
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockMechanismModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.view.UnlockMethodViews
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenBottomContentStyle
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import timber.log.Timber

@Composable
fun LockScreenBottomContentConfigurable(modifier: Modifier, leftShortcut: BottomShortcut, rightShortcut: BottomShortcut, unlockMechanismModel: UnlockMechanismModel, bottomContentStyle: LockScreenBottomContentStyle, doAction: (LockScreenAction) -> Unit, isShortcutActive: (BottomShortcut) -> Boolean) {
    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val (leftRef, centerRef, rightRef) = createRefs()
        // Remembered with no keys, so the same lambda instance, holding the doAction from the
        // first composition, is passed to UnlockMethodViews on every recomposition.
        val unlockSliderAction = remember { { doAction(LockScreenAction.UnlockSliderAction) } }
        // The action carries the UnlockType passed in by the unlock view.
        val onUnlockAction = remember { { it: UnlockType -> doAction(LockScreenAction.UnlockAction(it)) } }
        // Read once here and captured by both shortcut click lambdas below.
        val hapticFeedback = LocalHapticFeedback.current
        // When the left shortcut is absent nothing is composed and leftRef stays unused; the
        // centered unlock view links only to the parent, so its position does not change.
        if (leftShortcut.hasShortcut()) {
            // The click lambda is keyed on hapticFeedback, doAction and leftShortcut, so a new
            // shortcut rebuilds it rather than dispatching a stale one.
            BottomShortcutConfigurable(
                modifier = Modifier
                    .constrainAs(leftRef) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }, icon = leftShortcut.icon, style = bottomContentStyle.buttonStyle, isActive = isShortcutActive(leftShortcut), disabledIcon = leftShortcut.toggledIcon, shortcutClick = remember(hapticFeedback, doAction, leftShortcut) {
                    {
                        Timber.d("Left shortcut - Haptic feedback - Confirm")
                        // The haptic fires before the action is dispatched.
                        hapticFeedback.performConfirmHaptic()
                        doAction(LockScreenAction.LockscreenCustomization.BottomShortcutClick(leftShortcut))
                    }
                }
            )
        }
        UnlockMethodViews(
            Modifier.constrainAs(centerRef) {
                // Linking both start and end to the parent centers the unlock view horizontally.
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
            , unlockMechanismModel, unlockSliderAction, onUnlockAction, bottomContentStyle.labelStyle, false
        )
        // Mirrors the left side, anchored to the parent's end instead of its start.
        if (rightShortcut.hasShortcut()) {
            BottomShortcutConfigurable(
                modifier = Modifier
                    .constrainAs(rightRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }, icon = rightShortcut.icon, style = bottomContentStyle.buttonStyle, isActive = isShortcutActive(rightShortcut), disabledIcon = rightShortcut.toggledIcon, shortcutClick = remember(hapticFeedback, doAction, rightShortcut) {
                    {
                        Timber.d("Right shortcut - Haptic feedback - Confirm")
                        hapticFeedback.performConfirmHaptic()
                        doAction(LockScreenAction.LockscreenCustomization.BottomShortcutClick(rightShortcut))
                    }
                }
            )
        }
    }
}
