/*
 * Routes the custom action to the view model's shared handler and passes this Orbit syntax along,
 * so that handler can reduce state and post side effects.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<ModularBlockLockscreenViewState, LockScreenSideEffects>.customActionIntent(
    viewModel: ModularBlockLockscreenViewModel
) {
    viewModel.applyCustomAction(syntax = this, isLockscreenPresented = true)
}
