/*
 * Holds a TopRightActionItemVariant and, when run as an Orbit reducer, returns a copy of the
 * current lockscreen state with that variant set. Branches 0 to 2 expect a block state and the
 * rest a card state. Within each group the variant sits at the same argument, and the branches
 * differ only in the trailing mask. A state of the other type throws ClassCastException.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

import com.lanvora.headlines.v2.features.lockscreen.model.models.variants.TopRightActionItemVariant
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Puts [variant] into the block state (branches 0-2) or the card state (other branches).
 */
class TopRightActionReducer(val variant: TopRightActionItemVariant, val branch: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (branch) {
        0 -> {
            value as IntentContext<*>
            // Branch 0 uses its own mask, while branches 1 and 2 share another.
            ModularBlockLockscreenViewState.copy(
                value.state as ModularBlockLockscreenViewState,
                false, null, false, null, false, null, null, null, null, null, false, false, false, null, false,
                variant, null, null, null, null, false, null, 2145386495,
            )
        }

        1 -> {
            value as IntentContext<*>
            ModularBlockLockscreenViewState.copy(
                value.state as ModularBlockLockscreenViewState,
                false, null, false, null, false, null, null, null, null, null, false, false, false, null, false,
                variant, null, null, null, null, false, null, 2144862207,
            )
        }

        // Identical to branch 1.
        2 -> {
            value as IntentContext<*>
            ModularBlockLockscreenViewState.copy(
                value.state as ModularBlockLockscreenViewState,
                false, null, false, null, false, null, null, null, null, null, false, false, false, null, false,
                variant, null, null, null, null, false, null, 2144862207,
            )
        }

        3 -> {
            value as IntentContext<*>
            // Branch 3's mask differs from the one that branch 4 and the else branch share.
            ModularCardLockscreenViewState.copy(
                value.state as ModularCardLockscreenViewState,
                false, null, null, false, null, null, null, null, null, null, false, false, false, false, null,
                false, variant, null, null, 0, null, null, null, false, false, null, false, null, -8388609, 31,
            )
        }

        4 -> {
            value as IntentContext<*>
            ModularCardLockscreenViewState.copy(
                value.state as ModularCardLockscreenViewState,
                false, null, null, false, null, null, null, null, null, null, false, false, false, false, null,
                false, variant, null, null, 0, null, null, null, false, false, null, false, null, -10485761, 31,
            )
        }

        else -> {
            // Any branch above 4 or below 0 repeats branch 4 exactly.
            value as IntentContext<*>
            ModularCardLockscreenViewState.copy(
                value.state as ModularCardLockscreenViewState,
                false, null, null, false, null, null, null, null, null, null, false, false, false, false, null,
                false, variant, null, null, 0, null, null, null, false, false, null, false, null, -10485761, 31,
            )
        }
    }
}
