/*
 * Collects a stream of notification-permission booleans and applies each one to the lockscreen.
 * Each value is first written to view state through the given Orbit syntax. The same syntax is
 * then handed to the view model for its own follow-up work.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax

internal class NotificationPermissionCollector(
    private val viewModel: ModularBlockLockscreenViewModel,
    private val syntax: Syntax<ModularBlockLockscreenViewState, LockScreenSideEffects>,
) : FlowCollector<Boolean> {
    /**
     * Every value emitted by the collected flow takes the same path as a direct call to
     * applyNotificationPermission.
     */
    override suspend fun emit(value: Boolean) {
        applyNotificationPermission(value)
    }

    /**
     * State is reduced before the view model sync runs, so anything that sync reads from state
     * already holds the new flag.
     */
    suspend fun applyNotificationPermission(isGranted: Boolean) {
        syntax.reduce { state.copy(notificationsPermissionState = isGranted) }

        viewModel.syncNotificationPermission(syntax, isGranted)
    }
}
