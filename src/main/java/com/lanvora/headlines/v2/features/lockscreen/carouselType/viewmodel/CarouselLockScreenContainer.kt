/*
 * Starts the carousel lock screen view model's work by launching each startup loader and observer,
 * among them configuration, chips, update and review checks, and connectivity and ad-click
 * watchers. Each call wrapped in intent runs as its own Orbit intent, so later ones don't wait for
 * earlier ones to finish.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel

internal fun CarouselLockScreenViewModel.container() {
    intent { getConfiguration(this@container) }
    intent { observeOnBoardingComplete(this@container) }
    // Called directly on the view model rather than inside an intent block, like the kebab red dot
    // call below.
    observeNotificationSettings()
    intent { observeKebabRedDotState(this@container) }
    observeKebabRedDot()
    intent { getChips(this@container) }
    intent { verifyInAppUpdateAvailability(this@container) }
    intent { observeRefreshContentState(this@container) }
    intent { observeDeviceScreenState(this@container) }
    intent { resetHeadlinesToggleItemVisibilityStateInSettings(this@container) }
    intent { checkInAppReviewLoveDialogAvailability(this@container) }
    intent { observeConnectivityChanges(this@container) }
    intent { observeGoogleNativeAdClicks(this@container) }
}
