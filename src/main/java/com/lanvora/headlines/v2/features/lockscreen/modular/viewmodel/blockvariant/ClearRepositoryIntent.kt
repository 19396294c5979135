/*
 * Empties the view model's modular lockscreen repository by delegating to its clear call.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

suspend fun clearRepositoryIntent(
    viewModel: ModularBlockLockscreenViewModel
) {
    viewModel.modularLockscreenRepository.clear()
}
