/*
 * Wraps doAction so that one action type also opens the add-widgets dialog: the flag is raised
 * first, then every action, this one included, is forwarded unchanged.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

internal class LockscreenActionInterceptor(
    private val lockscreenCustomizationStates: LockscreenCustomizationStates,
    private val doAction: (LockScreenAction) -> Unit,
) : (LockScreenAction) -> Unit {

    override fun invoke(action: LockScreenAction) {
        if (action is LockScreenAction.LockscreenCustomization.OnAddMoreWidgetsButtonClicked) {
            // Only ever set to true here; nothing in this class clears it.
            lockscreenCustomizationStates.addWidgetsDialogState.value = true
        }
        doAction(action)
    }
}
