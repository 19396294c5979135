/*
 * Wraps the carousel view model as a plain function from LockScreenAction to Unit, so UI code can
 * pass a callback that hands every action to onAction.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

private class LockScreenActionForwarder(
    private val viewModel: CarouselLockScreenViewModel
) : (LockScreenAction) -> Unit {
    override fun invoke(value: LockScreenAction) {
        viewModel.onAction(value)
    }
}
