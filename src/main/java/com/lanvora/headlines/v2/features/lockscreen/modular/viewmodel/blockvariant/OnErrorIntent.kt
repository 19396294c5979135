/*
 * Shows a lockscreen error in view state only when no content blocks are loaded.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<ModularBlockLockscreenViewState, LockScreenSideEffects>.onErrorIntent(
    viewModel: ModularBlockLockscreenViewModel,
    lockscreenError: LockscreenError
) {
    // If blocks are already on screen, the error is dropped and state is left unchanged.
    if (state.blocks.isEmpty()) {
        reduce { state.copy(error = lockscreenError) }
    }
}
