/*
 * Wraps the view model as a plain function value, so UI code can pass each lock screen action on
 * to its onAction handler.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant

import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

internal class LockScreenActionReference(
    private val viewModel: ModularBlockLockscreenViewModel
) : (LockScreenAction) -> Unit {

    override fun invoke(act: LockScreenAction) {
        viewModel.onAction(act)
    }
}
