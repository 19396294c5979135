package com.lanvora.headlines.v2.features.lockscreen.model.repository.contents.googleads

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Wraps Google native ads for the lock screen; the lock screen observes their clicks.
 */
@Singleton
class GoogleNativeAdWrapper @Inject constructor() {
    private val _adClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** One value for each click on a native ad shown on the lock screen. */
    val adClicks: SharedFlow<Unit> = _adClicks

    fun onAdClicked() {
        _adClicks.tryEmit(Unit)
    }
}
