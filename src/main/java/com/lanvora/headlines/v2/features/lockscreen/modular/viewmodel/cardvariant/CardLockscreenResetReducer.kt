/*
 * Builds the card lockscreen state after a reset. The copied state takes the held list as
 * hiddenItems, sets errorState to NOTHING and sets isFirstLaunch from the view model's in-app
 * review check.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import org.orbitmvi.orbit.syntax.IntentContext

@Suppress("UNCHECKED_CAST")
class CardLockscreenResetReducer(
    val viewModel: ModularCardLockscreenViewModel,
    val items: List<*>,
    val mode: Int,
    ) : (Any?) -> Any? {

    override fun invoke(
        ctx: Any?,
        ): Any? {
        // Both branches build the same copy, so mode does not change the result.
        // shouldShowInAppReview is called again on every invoke.
        return when (mode) {
            0 -> (ctx as IntentContext<ModularCardLockscreenViewState>)
                .state.copy(
                    hiddenItems = items as List<Nothing>,
                    errorState = LockscreenError.NOTHING,
                    isFirstLaunch = viewModel.shouldShowInAppReview(),
                )

            else -> (ctx as IntentContext<ModularCardLockscreenViewState>)
                .state.copy(
                    hiddenItems = items as List<Nothing>,
                    errorState = LockscreenError.NOTHING,
                    isFirstLaunch = viewModel.shouldShowInAppReview(),
                )
        }
    }
}
