/*
 * Click callback that forwards InAppReviewDialogPositiveAction to doAction on each invoke and does
 * nothing else.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

internal class InAppReviewPositiveClick(
    private val doAction: (LockScreenAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        doAction(LockScreenAction.InAppReviewDialogPositiveAction)
    }
}
