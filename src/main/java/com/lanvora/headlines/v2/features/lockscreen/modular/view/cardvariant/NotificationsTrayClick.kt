/*
 * No-argument click handler that sends NotificationsTrayClicked through doAction on every call, so
 * a view can take a plain () -> Unit.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.NotificationsTrayClicked
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

internal class NotificationsTrayClick(
  private val doAction: (LockScreenAction) -> Unit,
) : () -> Unit {
  override fun invoke() {
    doAction(NotificationsTrayClicked)
  }
}
