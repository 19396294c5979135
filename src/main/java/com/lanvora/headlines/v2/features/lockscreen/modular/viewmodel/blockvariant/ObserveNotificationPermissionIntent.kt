/*
 * Starts observing the notification permission state and applies each change to the lockscreen
 * through a NotificationPermissionCollector bound to this syntax.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import kotlinx.coroutines.flow.distinctUntilChanged
import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<ModularBlockLockscreenViewState, LockScreenSideEffects>.observeNotificationPermissionIntent(
    viewModel: ModularBlockLockscreenViewModel
) {
    // distinctUntilChanged drops repeated values, so emissions of false, false, true lead to only
    // two applies. collect suspends until the flow completes or the coroutine is cancelled.
    viewModel.notificationPermissions
        .permissionState()
        .distinctUntilChanged()
        .collect(
            NotificationPermissionCollector(
                viewModel = viewModel,
                syntax = this,
            )
        )
}
