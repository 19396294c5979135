package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

/**
 * A tap on the kebab menu button opens or closes the menu; while the customize-topics tooltip is
 * shown, the tap is also reported as a user interaction, as a long press is.
 */
internal class KebabMenuTapHandler(
    private val showKebabMenu: MutableState<Boolean>,
    private val doAction: (LockScreenAction) -> Unit,
    private val viewState: ModularCardLockscreenViewState,
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        if (viewState.showCustomizeTopicsToolTip) {
            doAction(LockScreenAction.UserInteraction)
        }
        showKebabMenu.value = !showKebabMenu.value
    }
}
