/*
 * Reads the cached wallpaper from the wallpaper repository and stores it in view state, keeping
 * every other state field.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import org.orbitmvi.orbit.syntax.Syntax

suspend fun Syntax<ModularBlockLockscreenViewState, LockScreenSideEffects>.loadCachedWallpaperIntent(
    viewModel: ModularBlockLockscreenViewModel
) {
    // The read suspends before the reduce runs, so state changes only after the value is back.
    val wallpaper = viewModel.wallpaperRepository.cachedWallpaper()
    reduce { state.copy(wallpaper = wallpaper) }
}
