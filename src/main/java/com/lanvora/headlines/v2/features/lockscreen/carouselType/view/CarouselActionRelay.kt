/*
 * Wraps the carousel view model as a plain (LockScreenAction) -> Unit function, so each action
 * given to invoke goes straight to viewModel.onAction.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

private class CarouselActionRelay(
    private val viewModel: CarouselLockScreenViewModel,
) : (LockScreenAction) -> Unit {
    override fun invoke(action: LockScreenAction) = viewModel.onAction(action)
}
