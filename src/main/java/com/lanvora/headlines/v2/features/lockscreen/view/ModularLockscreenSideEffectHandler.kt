package com.lanvora.headlines.v2.features.lockscreen.view

import android.app.Activity
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ModularLockscreenNavigation
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects

/**
 * The side effects every modular lock screen handles alike: a dismiss closes the lock screen, an
 * unlock dismisses the keyguard and then closes it. Any other effect goes to [otherwise];
 * [getAction] takes the actions handling sends back to the view model.
 */
suspend fun <A> handleLockscreenSideEffect(
    activity: Activity,
    sideEffect: LockScreenSideEffects,
    navigation: ModularLockscreenNavigation,
    unlocker: DeviceUnlocker,
    getAction: (A) -> Unit,
    otherwise: suspend () -> Unit,
) {
    when (sideEffect) {
        LockScreenSideEffects.Dismiss -> dismissLockscreen(activity, false, false)
        is LockScreenSideEffects.Unlock -> unlocker.dismissKeyguard(activity) { navigation.onUnlocked(activity) }
        else -> otherwise()
    }
}
