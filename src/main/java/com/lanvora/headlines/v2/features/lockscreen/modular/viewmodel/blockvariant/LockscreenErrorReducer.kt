/*
 * Holds a LockscreenError and, when invoked as an Orbit reducer, returns a copy of the current
 * lockscreen state with that error set. Branch 0 expects a block state and every other branch a
 * card state, and a state of the wrong type throws ClassCastException.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Puts [error] into the block state (branch 0) or the card state (any other branch).
 */
class LockscreenErrorReducer(val error: LockscreenError, val branch: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (branch) {
        0 -> {
            value as IntentContext<*>
            ModularBlockLockscreenViewState.copy(
                value.state as ModularBlockLockscreenViewState,
                false, null, false, null, false, null, null, null, null, null, false, false, false, null, false,
                null, null, null, error, null, false, null, 2113929211,
            )
        }

        else -> {
            value as IntentContext<*>
            // Any branch other than 0, including negative ones, lands here;
            // ModularBlockStateReducers uses this same mask, and the block branch's, with
            // LockscreenError.NOTHING.
            ModularCardLockscreenViewState.copy(
                value.state as ModularCardLockscreenViewState,
                false, null, null, false, null, null, null, null, null, null, false, false, false, false, null,
                false, null, null, null, 0, null, error, null, false, false, null, false, null, -268435461, 31,
            )
        }
    }
}
