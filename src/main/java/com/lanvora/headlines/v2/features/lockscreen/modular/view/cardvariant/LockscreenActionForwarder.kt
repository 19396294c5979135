package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

internal class LockscreenActionForwarder(
  private val doAction: (LockScreenAction) -> Unit,
  private val viewState: ModularCardLockscreenViewState,
) : (LockScreenAction) -> Unit {
  override fun invoke(action: LockScreenAction) {
    // While the tooltip is shown, any action is reported as a plain user interaction.
    doAction(
      if (viewState.showCustomizeTopicsToolTip) {
        // This null is replaced by UserInteraction through the elvis below; a non-null action
        // passes through unchanged.
        null
      } else {
        action
      } ?: LockScreenAction.UserInteraction
    )
  }
}
