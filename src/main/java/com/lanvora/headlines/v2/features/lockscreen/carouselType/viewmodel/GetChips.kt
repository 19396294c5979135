/*
 * Fetches the chip list from the chips repository and stores it in view state on success.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel

import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import org.orbitmvi.orbit.syntax.Syntax
import timber.log.Timber

internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.getChips(
    viewModel: CarouselLockScreenViewModel,
) {
    when (val result = viewModel.chipsRepository.fetchChips()) {
        is DomainResult.Failure -> Timber.e("Couldn't fetch chips ${result.error}")
        is DomainResult.Success ->
            reduce {
                // The whole Success result is stored, not unwrapped data.
                state.copy(chipsList = result)
            }
    }
}
