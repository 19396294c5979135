/*
 * Loads the stored configuration into view state and into preference fields on the view model,
 * then starts watching notification permission. With no configuration, only the default unlock
 * mechanism is set.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.getConfiguration(
    viewModel: CarouselLockScreenViewModel,
) {
    // Location counts as accepted only when the stored acceptance and the current permission are
    // both true; it is read before the configuration is fetched.
    val userLocationAccepted =
        viewModel.configurationRepository.isUserLocationAccepted() &&
            viewModel.locationPermissionProvider.hasLocationPermission()
    when (val result = viewModel.configurationRepository.getConfiguration()) {
        // No configuration: the other state fields stay untouched and notification permission
        // isn't observed.
        null -> {
            val unlockMechanism = viewModel.configurationRepository.getDefaultUnlockMechanism()
            reduce {
                state.copy(
                    initialUnlockMechanism = unlockMechanism,
                )
            }
        }

        else -> {
            // Copied onto the view model as well as into state, so view model code can read them
            // without state.
            viewModel.schedulableNotificationEnabledPreference = result.schedulableNotificationEnabled
            reduce {
                state.copy(
                    configuration = result,
                    shouldShowPOP = result.shouldShowPop,
                    isDeviceHealthNotificationEnabled = result.deviceHealthNotificationEnabled,
                    userLocationAccepted = userLocationAccepted,
                )
            }
            viewModel.deviceHealthNotificationEnabledPreference =
                result.deviceHealthNotificationEnabled
            viewModel.areUserLocationNotificationAlertParametersPrepared =
                result.userLocationNotificationAlertParametersPrepared
            // Observation starts only after the configuration has been reduced into state, and is
            // handed this Syntax to work in.
            viewModel.observeNotificationPermissionState(this)
        }
    }
}
