/*
 * Click callback that forwards InAppReviewDialogNegativeAction to doAction on each invoke and does
 * nothing else.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

internal class InAppReviewNegativeClick(
    private val doAction: (LockScreenAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        doAction(LockScreenAction.InAppReviewDialogNegativeAction)
    }
}
