/*
 * View model for the clip list that exposes its injected dependencies to the navigation helpers in
 * this package, which read them directly. It creates two lazy values from helper lambdas. When
 * cleared while the visibility count is zero, it clears the ad context.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.lifecycle.ViewModel
import com.torsano.cliprefactoring.domain.usecase.clip.ClipUseCases
import com.torsano.cliprefactoring.presentation.PlayerVisibilityTracker
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.ads.ports.AdContextSource
import com.torsano.domain.audio.AudioPlayer
import com.torsano.domain.settings.theme.ThemeSettingsRepository
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsManager
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager

class ClipListViewModel(
    val clipUseCases: ClipUseCases,
    val globalMuteStateManager: AudioPlayer,
    val themeSettingsRepository: ThemeSettingsRepository,
    val adsContextProvider: AdContextSource,
    val clipPlayerVisibilityTracker: PlayerVisibilityTracker,
    val clipAnalyticsManager: ClipAnalyticsManager,
    val clipAdsAnalyticsManager: ClipAdsAnalyticsManager,
    val playerVisibilityTracker: PlayerVisibilityTracker
) : ViewModel() {
    /**
     * Initialised from CategoryStateLambda on the first read of value, once per view model.
     */
    val lazyCategoryState = lazy(CategoryStateLambda(this))
    /**
     * Computed on first access; later theme changes are not re-read through this value.
     */
    val lazyRespectSilentToggle = lazy(IsSilentToggleRespectedLambda(this))

    override fun onCleared() {
        // Only a count of exactly zero clears the ad context; any other value, including a
        // negative one, leaves it in place.
        if (playerVisibilityTracker.count.get() == 0) {
            (adsContextProvider as AdContextProvider).dispatchContext(null, null)
        }
    }
}
