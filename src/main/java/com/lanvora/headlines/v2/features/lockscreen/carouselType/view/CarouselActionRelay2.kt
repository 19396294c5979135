/*
 * Turns the carousel view model into a (LockScreenAction) -> Unit callback, and every action
 * passed to invoke is forwarded unchanged to viewModel.onAction.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

private class CarouselActionRelay2(
    private val viewModel: CarouselLockScreenViewModel,
) : (LockScreenAction) -> Unit {
    override fun invoke(action: LockScreenAction) = viewModel.onAction(action)
}
