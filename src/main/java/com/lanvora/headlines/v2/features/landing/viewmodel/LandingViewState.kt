/*
 * Holds the landing screen's immutable UI state: the loaded model, device and colour flags,
 * whether the splash is shown, the error status, and the player attached for playback.
 */
package com.lanvora.headlines.v2.features.landing.viewmodel

import androidx.media3.exoplayer.ExoPlayer
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.features.landing.model.models.AppLandingModel

data class LandingViewState(
    val appLanding: AppLandingModel?,
    val isDeviceTablet: Boolean,
    val isCustomSystemColorSupported: Boolean,
    val shouldShowSplash: Boolean,
    val isErrorState: Boolean,
    val errorType: ErrorType,
    val exoPlayer: ExoPlayer?,
) {
    /**
     * Builds the starting state: no landing model, not a tablet, splash shown, no error, and no
     * player.
     */
    constructor(
        isCustomSystemColorSupported: Boolean
    ) : this(null, false, isCustomSystemColorSupported, true, false, ErrorType.NOTHING, null)
}
