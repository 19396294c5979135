/*
 * Re-reads notificationsToggledStateIsEnabled from the held view state on each call; only the view
 * state object is fixed at construction.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState

internal class NotificationsToggleEnabledSupplier(
  private val viewState: ModularCardLockscreenViewState,
) : () -> Boolean {
  override fun invoke(): Boolean = viewState.notificationsToggledStateIsEnabled
}
