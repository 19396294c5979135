/*
 * Long-press handler that logs, plays the long-press haptic, then reads the view state to choose
 * what to report and whether the customization overlay shows.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import timber.log.Timber

internal class LongPressHapticAction(
  private val hapticFeedback: HapticFeedback,
  private val states: LockscreenCustomizationStates,
  private val viewState: ModularCardLockscreenViewState,
  private val doAction: (LockScreenAction) -> Unit,
) : () -> Unit {
  override fun invoke() {
    Timber.d("Haptic feedback - long press")
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    // While the tooltip is on screen, the press also counts as a user interaction sent to
    // doAction.
    if (viewState.showCustomizeTopicsToolTip) {
      doAction(LockScreenAction.UserInteraction)
    }
    // A null config counts as disabled, so the overlay stays hidden unless isEnabled is true.
    states.isCustomizationOverlayVisible.value = viewState.customizationOverlayConfig?.isEnabled == true
  }
}
